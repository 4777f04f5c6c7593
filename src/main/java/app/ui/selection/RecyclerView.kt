/*
 * RecyclerView extensions for hit-testing touches and checking whether an adapter is empty.
 */
package app.ui.selection

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.findChildPositionUnder(e: MotionEvent): Int {
    // If the touch is over no child, this returns NO_POSITION without asking the adapter.
    val eventChild = findChildViewUnder(e.x, e.y) ?: return RecyclerView.NO_POSITION
    return getChildAdapterPosition(eventChild)
}

val RecyclerView.Adapter<*>.isEmpty: Boolean
    get() = itemCount == 0
