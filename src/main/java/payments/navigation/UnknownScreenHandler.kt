/*
 * Fails for every screen passed in by throwing IllegalStateException that names it.
 */
package payments.navigation

internal object UnknownScreenHandler : Function1<Any, Nothing> {
    override fun invoke(screen: Any): Nothing {
        error("Unknown screen $screen")
    }
}
