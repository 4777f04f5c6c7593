/*
 * Spaces the cells of a GridLayoutManager so every column stays the same width. Only advert cards
 * and vertical native banners get offsets; other models, other layout managers and views without
 * an adapter position are left alone.
 */
package adverts.listing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.epoxy.VerticalNativeBannerModel
import com.airbnb.epoxy.EpoxyControllerAdapter

/**
 * Декоратор из сетки объявлений
 *
 * @param spacingPx - отступ между объявлениями в пикселях
 */
internal class GridSpacingDecoration(
    val spacingPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val clm = parent.layoutManager as? GridLayoutManager ?: return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) return
        // If the adapter is not an Epoxy controller adapter, model is null and no offsets are set.
        val adapter = parent.adapter as? EpoxyControllerAdapter
        val model = adapter?.getModelAtPosition(pos)
        if (model is AdvertWidgetModel || model is VerticalNativeBannerModel) {
            val columnCount = clm.spanCount
            val spanSize = lp.spanSize
            val spanIndex = lp.spanIndex
            // With spacing 12 and 2 columns, column 0 gets left 12 and right 6, column 1 gets left
            // 6 and right 12, so the outer edges get 12 and the inner gap is 6+6.
            outRect.left = spacingPx - spacingPx * spanIndex / columnCount
            outRect.right = spacingPx * (spanIndex + spanSize) / columnCount
            outRect.bottom = spacingPx
            outRect.top = 0
        }
    }
}
