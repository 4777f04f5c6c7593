package pricing

/**
 * The backend's precalculated price of the chosen stay: the amount in subunits, the same amount
 * formatted for display, and the number of nights it covers.
 */
data class BookingPriceQuote(
    val tempPrice: Long,
    val price: String,
    val nightCount: Int,
)
