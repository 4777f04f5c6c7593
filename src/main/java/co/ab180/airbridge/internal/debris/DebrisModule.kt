/*
 * Collects BeanDefinitions made by define, each keyed by the reified class name. Closing the
 * module clears every definition's cached instance.
 */
package co.ab180.airbridge.internal.debris

import java.io.Closeable

class DebrisModule : Closeable {

    private val definitions = HashSet<BeanDefinition<*>>()

    /**
     * Goes through the global holder, so it only works once start has installed a context.
     */
    inline fun <reified T : Any> resolve(): T {
        return DebrisContextHolder.getContext().resolveInferred()
    }

    inline fun <reified T : Any> define(noinline definition: () -> T): BeanDefinition<T> {
        return BeanDefinition<T>(T::class.java, definition).also(getDefinitions()::add)
    }

    override fun close() {
        definitions.forEach { it.close() }
    }

    fun getDefinitions(): HashSet<BeanDefinition<*>> = definitions
}
