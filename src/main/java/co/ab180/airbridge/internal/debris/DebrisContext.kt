/*
 * Thin front over one ModuleRegistry. The reified helpers turn the type argument into its Class
 * and delegate, and load, unload and replace calls pass straight through. Closing the context
 * closes every loaded module, which drops their cached instances.
 */
package co.ab180.airbridge.internal.debris

import java.io.Closeable

class DebrisContext : Closeable {

    private val registry = ModuleRegistry()

    inline fun <reified T : Any> resolveInferred(): T {
        return resolve(T::class.java)
    }

    inline fun <reified T : Any> resolveAllInferred(): List<T> {
        return resolveAll(T::class.java)
    }

    inline fun <reified T : Any> resolveOrNullInferred(): T? {
        return resolveOrNull(T::class.java)
    }

    fun <T : Any> resolve(clazz: Class<T>): T = registry.resolve(clazz)

    fun <T : Any> resolveAll(clazz: Class<T>): List<T> = registry.resolveAll(clazz)

    /**
     * Any exception from resolution becomes null, including one thrown inside a factory lambda,
     * not only a missing definition.
     */
    fun <T : Any> resolveOrNull(clazz: Class<T>): T? = runCatching {
        registry.resolve(clazz)
    }.getOrNull()

    fun unloadModules(modules: List<DebrisModule>) {
        registry.unload(modules)
    }

    fun loadModules(modules: List<DebrisModule>) {
        registry.load(modules)
    }

    /**
     * Unlike unloadModules, this drops the previous modules without closing them, so their cached
     * instances survive in those module objects.
     */
    fun replaceModules(modules: List<DebrisModule>) {
        registry.replace(modules)
    }

    fun unloadModule(module: DebrisModule) = unloadModules(listOf(module))
    fun loadModule(module: DebrisModule) = loadModules(listOf(module))

    override fun close() {
        registry.close()
    }
}
