/*
 * Item decoration that adds space above the first item and below the last item of a RecyclerView
 * and leaves every other item unchanged.
 */
package by.zalrezo.vas.ui.vas.bump.base

import by.zalrezo.core.android.utils.Android
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VasOffsetItemDecorator(topOffset: Int = 16, botOffset: Int = 16) :
    RecyclerView.ItemDecoration() {

    /**
     * The offsets are given in dp and converted to pixels once, at construction.
     */
    private val topOffset = Android.dpToPxInt(topOffset)

    private val botOffset = Android.dpToPxInt(botOffset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = (parent.adapter?.itemCount ?: 0)

        if (position == 0) {
            outRect.top = topOffset
        }

        // With a single item, position 0 is also the last, so that item gets both offsets.
        if (position == itemCount - 1) {
            outRect.bottom = botOffset
        }
    }
}
