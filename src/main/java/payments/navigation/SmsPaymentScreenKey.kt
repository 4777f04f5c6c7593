/*
 * Forwards a screen to screenKeyOf and returns that value as its key.
 */
package payments.navigation

import navigation.screenKeyOf

internal object SmsPaymentScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
