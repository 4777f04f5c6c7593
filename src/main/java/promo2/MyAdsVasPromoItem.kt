/*
 * Immutable promo item; every field has a default, so it can be constructed with no arguments.
 */
package promo2

data class MyAdsVasPromoItem(
    val text: String = "",
    val imageUrl: String? = null,
    val showWelcomeScreen: Boolean = false
)
