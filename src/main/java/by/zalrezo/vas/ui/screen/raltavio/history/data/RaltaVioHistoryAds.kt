/*
 * Pairs a product's subject text with its ad id for a history entry.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.data

data class RaltaVioHistoryAds(val name: String, val adId: String)
