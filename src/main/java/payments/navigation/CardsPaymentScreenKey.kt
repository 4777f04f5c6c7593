/*
 * Wraps screenKeyOf as a Function1, returning its result for any screen.
 */
package payments.navigation

import navigation.screenKeyOf

internal object CardsPaymentScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
