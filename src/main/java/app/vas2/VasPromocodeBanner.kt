/*
 * Promocode banner data: an optional image URL and a message that defaults to empty.
 */
package app.vas2

data class VasPromocodeBanner(
    val imageUrl: String? = null,
    val message: String = "",
)
