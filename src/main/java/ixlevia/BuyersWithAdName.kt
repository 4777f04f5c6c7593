/*
 * Holds an ad name with its buyers, split by enabled state.
 */
package ixlevia

data class BuyersWithAdName(
    val adName: String,
    val enabledBuyers: List<IxleViaItemData>,
    val disabledBuyers: List<IxleViaItemData>
)
