package app.payment2

/**
 * All fields default to zero or empty; formattedRemainder stays null unless set.
 */
data class ZalrezoCardData(
    val balance: Float = 0f,
    val points: Float = 0f,
    val price: Float = 0f,
    val formattedBalance: String = "",
    val formattedPoints: String = "",
    val formattedPrice: String = "",
    val formattedRemainder: String? = null,
)
