/*
 * Stateless Function1 that yields screenKeyOf of whatever screen it receives.
 */
package payments.navigation

import navigation.screenKeyOf

internal object PaymentsScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
