/*
 * Closed set of menu rows: a profile, a login header, an option with icon resource and optional
 * counters, or positioned promo blocks.
 */
package by.zalrezo.menu.ui.data

sealed class MenuItem {
    data class Profile(
        val avatar: String,
        val email: String,
        val fullName: String
    ) : MenuItem()

    object LoginHeader : MenuItem()
    data class Option(
        val id: Int,
        val icon: Int,
        val text: String,
        val counter: Int?,
        val newCounter: Int?
    ) : MenuItem()

    data class PromoBlocks(val items: List<PromoItem>, val position: Int) : MenuItem()
}
