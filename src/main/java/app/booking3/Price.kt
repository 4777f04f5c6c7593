/*
 * Price display data: ad price text, formatted total and night count.
 */
package app.booking3

data class Price(
    val adPrice: String?,
    val calculatePriceFormat: String?,
    val countNight: Int,
)
