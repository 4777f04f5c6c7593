package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The item view bound at this adapter position, or null when that position has no view on screen
 * (or is out of range, e.g. -1).
 */
fun RecyclerView.findViewAtPosition(position: Int): View? =
    findViewHolderForAdapterPosition(position)?.itemView
