/*
 * Models each row of the payment and shipping settings form as one sealed variant. The builder
 * creates these rows, and the presenter swaps them for updated copies.
 */
package melvotia

import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.melvotia.data.StringCheckedValue

sealed class MelvoTiaItem {

    data class Input(val item: InputItem) : MelvoTiaItem()

    data class Title(val text: Int) : MelvoTiaItem()

    /**
     * selected holds the number of checked entries in items, not an index.
     */
    data class Select(val id: String,
                      val title: Int,
                      val selected: Int,
                      val items: List<StringCheckedValue>) : MelvoTiaItem()

    data class Checkbox(val id: String,
                        val text: Int,
                        val isSelected: Boolean) : MelvoTiaItem()

    data class Bill(val link: String?) : MelvoTiaItem()

    data class SpaceDivider(val id: String) : MelvoTiaItem()
}
