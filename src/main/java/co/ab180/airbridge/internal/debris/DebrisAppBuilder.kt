/*
 * Wraps a new DebrisContext that start hands to the caller's declaration block. Each withModules
 * call replaces the whole module list, so chaining two calls keeps only the modules from the last
 * one.
 */
package co.ab180.airbridge.internal.debris

class DebrisAppBuilder private constructor() {
    private val context: DebrisContext = DebrisContext()

    fun getRegistry(): DebrisContext = context

    fun withModules(vararg modules: DebrisModule): DebrisAppBuilder = withModules(modules.toList())

    fun withModule(module: DebrisModule): DebrisAppBuilder = withModules(listOf(module))

    fun withModules(modules: List<DebrisModule>): DebrisAppBuilder {
        getRegistry().replaceModules(modules)
        return this
    }

    /**
     * Resolves against this builder's own context, not through the holder.
     */
    inline fun <reified T : Any> resolve(): T = getRegistry().resolveInferred()

    companion object {
        @JvmStatic
        fun build(): DebrisAppBuilder {
            return DebrisAppBuilder()
        }
    }
}
