/*
 * Helpers to test whether an adapter is empty and to find the adapter position under a touch
 * point.
 */
package by.zalrezo.photopicker.ui.widget.dragselect

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.isEmpty() = itemCount == 0
fun RecyclerView.getItemPosition(e: MotionEvent): Int = findChildViewUnder(e.x, e.y)?.let {
    getChildAdapterPosition(it)
} ?: RecyclerView.NO_POSITION
