/*
 * Destinations: empty, or a buyers list holding the ad title, a selection callback and a
 * not-in-list callback.
 */
package ixlevia

sealed class IxleViaDestination {
    object Empty : IxleViaDestination()

    data class Buyers(
        val adTitle: String,
        val onSelect: ((buyer: IxleViaItemData) -> Unit),
        val onBuyerNotInListClick: (() -> Unit),
    ) : IxleViaDestination()
}
