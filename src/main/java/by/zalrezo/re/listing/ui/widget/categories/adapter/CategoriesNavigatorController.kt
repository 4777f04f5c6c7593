/*
 * Turns a list of CategoryItem into one composable-interop Epoxy model per item and forwards each
 * cell's click to the listener. setData stores the list and requests a rebuild, and buildModels
 * reads that stored list. The nested decoration splits a fixed spacing between neighbouring cells
 * of the horizontal grid.
 */
package by.zalrezo.re.listing.ui.widget.categories.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.re.listing.ui.compose.CategoriesNavigatorViewItem
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView.CategoryItem
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop

import com.airbnb.epoxy.EpoxyController

class CategoriesNavigatorController(
    private val listener: CategoryClickListener
) : EpoxyController() {

    /**
     * Replaced as a whole by setData; an empty list builds no models.
     */
    private var categoryItems: List<CategoryItem> = emptyList()

    override fun buildModels() {
        for ((index, item) in categoryItems.withIndex()) {
            // The position and icon resource id form the model id, so items with the same icon
            // still have distinct ids.
            zalrezoComposableInterop("${index}_${item.iconRes}") {
                CategoriesNavigatorViewItem(item) { listener.onCategoryClick(it) }
            }
        }
    }

    fun setData(categoryItems: List<CategoryItem>) {
        this.categoryItems = categoryItems
        // The rebuild reads categoryItems, so the assignment above has to come first.
        requestModelBuild()
    }

    interface CategoryClickListener {
        fun onCategoryClick(categoryItem: CategoryItem)
    }

    class SpacingItemDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With no adapter the count is 0, and rows below is clamped to 1.
            val itemCount = parent.adapter?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)

            // Horizontal grid: spans run top to bottom, rows run left to right
            val cols = spanCount
            // Worked example with space 48 and 3 spans: span 0 gets top 0 and bottom 32, span 1
            // gets 16 and 16, span 2 gets 32 and 0. Each pair of neighbours therefore has a 48 px
            // gap between them.
            val col = position % cols
            // Integer division rounds down: 9 items give 3 columns of cells and 7 items give 2.
            val rows = (itemCount / cols).coerceAtLeast(1)
            val row = position / cols

            outRect.left = (space * row) / rows
            outRect.right = space - (space * (row + 1)) / rows

            outRect.top = (col * space) / cols
            outRect.bottom = space - ((col + 1) * space) / cols
        }
    }
}
