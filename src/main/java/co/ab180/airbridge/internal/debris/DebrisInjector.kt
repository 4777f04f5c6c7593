/*
 * Resolves from the holder's current context. inject defers the lookup until the Lazy is first
 * read, so the Lazy may be created before start.
 */
package co.ab180.airbridge.internal.debris

object DebrisInjector {

    private fun currentContext(): DebrisContext = DebrisContextHolder.getContext()

    fun <T : Any> resolve(clazz: Class<T>): T = currentContext().resolve(clazz)

    @JvmStatic
    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        currentContext().resolve(clazz)
    }
}
