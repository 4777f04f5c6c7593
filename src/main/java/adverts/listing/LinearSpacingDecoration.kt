/*
 * Puts spacingPx before every item except the first, on the left when horizontal and on the top
 * for any other orientation value, so gaps appear only between items.
 */
package adverts.listing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Декоратор линейного списка
 *
 * @param spacingPx - отступ между элементами в пикселях
 * @param orientation - ориентация (горизонтальная или вертикальная)
 */
internal class LinearSpacingDecoration(
    val spacingPx: Int,
    val orientation: Int = RecyclerView.HORIZONTAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so the first item and views without a position get no
        // offset.
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition != RecyclerView.NO_POSITION && itemPosition != 0) {
            if (orientation == RecyclerView.HORIZONTAL) {
                outRect.left = spacingPx
            } else {
                outRect.top = spacingPx
            }
        }
    }
}
