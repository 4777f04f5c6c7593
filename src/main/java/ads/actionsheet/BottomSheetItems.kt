/*
 * Groups a title with a regular menu list and a separate list of BigItem entries.
 */
package ads.actionsheet

internal data class BottomSheetItems(
    val title: String,
    val menuList: List<MenuItem2>,
    val menuBigList: List<BigItem>,
)
