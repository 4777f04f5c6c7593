/*
 * Rows of a history list: either a date header or one entry with its ads, cost and balance.
 */
package raltavio.history.intent

import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryAds

sealed interface HistoryListItem {
    data class HeaderDate(val date: String) : HistoryListItem
    data class Item(
        val name: String,
        val ads: List<RaltaVioHistoryAds>,
        val cost: String,
        val balance: String
    ) : HistoryListItem
}
