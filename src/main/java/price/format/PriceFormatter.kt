package price.format

/**
 * Price formatting utility for displaying prices in proper format
 */
object PriceFormatter {

    /**
     * Formats price in cents to display format with currency symbol
     * @param amount Price in smallest currency unit (cents)
     * @return Formatted price string with currency symbol
     */
    fun formatPrice(amount: Int): String {
        // Divides by 100.0 rather than 100 so cents are kept: 12345 becomes 123.45, and -50
        // becomes -0.5.
        val price = amount / 100.0
        // Always two decimals, so 1000 renders as "10.00 р." in the default locale's decimal
        // format.
        return "%.2f р.".format(price)
    }
}
