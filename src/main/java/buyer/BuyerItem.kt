package buyer

/**
 * The buyer picked after a deactivation: the chosen user's id (null when none was picked) and what
 * the backend allows to follow the pick.
 */
data class BuyerItem(
    val userId: String?,
    val isZalrezoFeedbackAllowed: Boolean,
    val isZalrezoMarketRateUsAllowed: Boolean
)
