package app.payment2

/**
 * All fields default to zero or empty; moneyNeeded stays null unless set.
 */
data class ZalrezoCardData(
    val balance: Float = 0f,
    val points: Float = 0f,
    val price: Float = 0f,
    val balanceFormatted: String = "",
    val pointsFormatted: String = "",
    val priceFormatted: String = "",
    val moneyNeeded: String? = null,
)
