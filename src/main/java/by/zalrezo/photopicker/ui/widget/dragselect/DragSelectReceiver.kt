package by.zalrezo.photopicker.ui.widget.dragselect

/**
 * Implemented by the adapter so that drag selection can read and change the selection state of its items by index.
 */
interface DragSelectReceiver {

    fun setSelected(index: Int, selected: Boolean)

    /**
     * Drag selection should skip indices for which this returns false.
     */
    fun isIndexSelectable(index: Int): Boolean

    fun isSelected(index: Int): Boolean

    val itemCount: Int
}
