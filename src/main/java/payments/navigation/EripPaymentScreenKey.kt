/*
 * Stateless function object; the key is whatever screenKeyOf returns for the screen.
 */
package payments.navigation

import navigation.screenKeyOf

internal object EripPaymentScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
