/*
 * Function object forwarding the screen to screenKeyOf and returning the key unchanged.
 */
package payments.navigation

import navigation.screenKeyOf

internal object PaymentsErrorScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
