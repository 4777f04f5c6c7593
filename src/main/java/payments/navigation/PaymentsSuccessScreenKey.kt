/*
 * Returns screenKeyOf for the passed screen, packaged as a singleton function object.
 */
package payments.navigation

import navigation.screenKeyOf

internal object PaymentsSuccessScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
