package payments.navigation

import navigation.screenKeyOf

/**
 * Key function for the card payment screen named ZalrezoCard.
 */
internal object ZalrezoCardPaymentScreenKey : Function1<Any, Any> {
    /**
     * Delegates to screenKeyOf.
     */
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
