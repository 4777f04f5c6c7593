package pickabuyer

/**
 * What the pick-a-buyer step returns to the deactivation flow: whether a buyer was picked and
 * whether the deactivation was confirmed.
 */
data class PickABuyerData(
    val buyerPicked: Boolean,
    val confirmed: Boolean
)
