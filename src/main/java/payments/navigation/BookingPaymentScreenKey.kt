/*
 * Function object that hands any screen to screenKeyOf and returns that key.
 */
package payments.navigation

import navigation.screenKeyOf

internal object BookingPaymentScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
