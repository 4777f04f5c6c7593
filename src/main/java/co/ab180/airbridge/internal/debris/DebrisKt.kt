/*
 * Top-level shortcuts onto DebrisContextHolder; the single-module forms wrap the module in a
 * one-element list. The load and unload calls throw if start has not run, while stop then does
 * nothing.
 */
package co.ab180.airbridge.internal.debris

fun start(debrisAppDeclaration: DebrisAppBuilder.() -> Unit): DebrisContext {
    return DebrisContextHolder.start(debrisAppDeclaration)
}

fun stop(): Unit = DebrisContextHolder.stop()

fun loadModules(modules: List<DebrisModule>): Unit = DebrisContextHolder.loadModules(modules)
fun unloadModules(modules: List<DebrisModule>): Unit = DebrisContextHolder.unloadModules(modules)

fun loadModule(module: DebrisModule): Unit = loadModules(listOf(module))
fun unloadModule(module: DebrisModule): Unit = unloadModules(listOf(module))
