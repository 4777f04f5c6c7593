/*
 * Caches one instance per definition. getInstance runs the factory lambda on first use and returns
 * the cached value after that, until close clears it. matches accepts the class name or any name
 * added to subTypes.
 */
package co.ab180.airbridge.internal.debris

import java.io.Closeable

class BeanDefinition<T>(
    private val clazz: Class<*>,
    private val definition: () -> T,
    private val primaryType: String = clazz.name,
    private val subTypes: HashSet<String> = HashSet(),
) : Closeable {

    private var instance: T? = null

    fun matches(targetName: String): Boolean =
        primaryType == targetName || subTypes.contains(targetName)

    fun getInstance(): T {
        synchronized(definition) {
            // A factory that returns null leaves the cache empty, so it runs again on every call.
            if (instance == null) {
                instance = definition()
            }
            return instance as T
        }
    }

    fun getSubTypes(): HashSet<String> = subTypes

    override fun close() {
        instance = null
    }
}
