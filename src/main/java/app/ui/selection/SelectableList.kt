/*
 * Selection contract for a list, where items are addressed by index.
 */
package app.ui.selection

interface SelectableList {

    fun isSelected(index: Int): Boolean

    fun setSelected(index: Int, selected: Boolean)

    fun isIndexSelectable(index: Int): Boolean
}
