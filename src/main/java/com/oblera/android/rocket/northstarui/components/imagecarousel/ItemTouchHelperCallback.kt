package com.oblera.android.rocket.northstarui.components.imagecarousel

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag to reorder in [NorthstarImageCarousel]: a long press drags an image sideways; only image slots
 * (positions below [AdapterCallback.getMaxPosition]) move or take a drop, the add / empty slots don't.
 * No swipe.
 */
internal class ItemTouchHelperCallback(private val callback: AdapterCallback) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        val dragFlags = if (position in 0 until callback.getMaxPosition()) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            0
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val to = target.bindingAdapterPosition
        if (to !in 0 until callback.getMaxPosition()) return false
        callback.onItemMove(viewHolder.bindingAdapterPosition, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false
}
