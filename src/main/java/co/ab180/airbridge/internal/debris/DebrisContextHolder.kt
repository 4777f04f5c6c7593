/*
 * Keeps one process-wide DebrisContext. start installs the new context before running the
 * declaration block, so code inside the block can already resolve through the holder. stop closes
 * the context and forgets it, which lets start run again.
 */
package co.ab180.airbridge.internal.debris

object DebrisContextHolder {

    private var context: DebrisContext? = null

    fun getContext(): DebrisContext =
        context ?: error("DebrisContext has not been started")

    fun start(debrisAppDeclaration: DebrisAppBuilder.() -> Unit): DebrisContext {
        synchronized(this) {
            val debrisApplication = DebrisAppBuilder.build().also {
                setContext(it)
            }
            debrisAppDeclaration.invoke(debrisApplication)
            return getContext()
        }
    }

    private fun setContext(debrisApplication: DebrisAppBuilder) {
        // A second start without an intervening stop fails here.
        check(context == null) { "A Debris Application has already been started" }
        context = debrisApplication.getRegistry()
    }

    fun loadModules(modules: List<DebrisModule>) {
        getContext().loadModules(modules)
    }

    fun unloadModules(modules: List<DebrisModule>) {
        getContext().unloadModules(modules)
    }

    fun stop() {
        // Calling stop before any start does nothing.
        context?.close()
        context = null
    }
}
