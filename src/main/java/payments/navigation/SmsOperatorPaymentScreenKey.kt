/*
 * Singleton function object that returns screenKeyOf applied to the given screen.
 */
package payments.navigation

import navigation.screenKeyOf

internal object SmsOperatorPaymentScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
