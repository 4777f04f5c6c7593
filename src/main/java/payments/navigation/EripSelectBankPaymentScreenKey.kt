/*
 * Exposes screenKeyOf as a reusable object; each call just returns its result.
 */
package payments.navigation

import navigation.screenKeyOf

internal object EripSelectBankPaymentScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
