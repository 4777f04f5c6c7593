/*
 * Rounds the corners of MaterialCardView items in a RecyclerView while their offsets are
 * requested, and leaves the offsets as the superclass sets them. If the last adapter item is a
 * card, it gets rounded bottom corners. Otherwise, a card just before the current item gets square
 * corners, or rounded bottom corners when the current item is a card with no background.
 */
package by.zalrezo.filter.ui.search.adapter.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import by.zalrezo.core.android.utils.Android
import kotlin.LazyThreadSafetyMode.NONE
import recycler.findViewAtPosition

class SearchItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The corner radius is Android.dpToPxInt(10) as a float. The three lazy values are each built
     * once, on first use, without locking.
     */
    private val cornerRound by lazy(NONE) {
        Android.dpToPxInt(10).toFloat()
    }

    private val defaultAppearance by lazy(NONE) {
        ShapeAppearanceModel.builder().setTopLeftCorner(0, 0f).setTopRightCorner(0, 0f).setBottomRightCorner(0, 0f).setBottomLeftCorner(0, 0f).build()
    }

    private val lastItemAppearance by lazy(NONE) {
        ShapeAppearanceModel.builder().setBottomRightCorner(0, cornerRound).setBottomLeftCorner(0, cornerRound).setTopLeftCorner(0, 0f).setTopRightCorner(0, 0f).build()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val currentIndex = parent.getChildAdapterPosition(view)
        val lastIndex = parent.adapter?.itemCount
        lastIndex?.let {
            // Check for card or hr if coming after card
            val currentChildView = parent.findViewAtPosition(currentIndex) ?: return
            val isCurrentChildCard = currentChildView is MaterialCardView

            // With 5 items, position 4 is the last index, so a card there gets rounded bottom
            // corners and no other view is restyled.
            if (isCurrentChildCard && currentIndex == lastIndex - 1) {
                (currentChildView as MaterialCardView).shapeAppearanceModel = lastItemAppearance
                return
            }

            // Style the previous card, or exit if there is none
            val previousChildView = parent.findViewAtPosition(currentIndex - 1) ?: return
            if (previousChildView is MaterialCardView) {
                previousChildView.shapeAppearanceModel = when {
                    // The previous card keeps rounded bottom corners only when the next item is a
                    // card with no background; any other next item makes its corners square.
                    isCurrentChildCard && currentChildView.background == null -> lastItemAppearance
                    else -> defaultAppearance
                }
            }
        }
    }
}
