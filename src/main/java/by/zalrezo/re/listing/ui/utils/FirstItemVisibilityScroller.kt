/*
 * Watches scrolls on the given RecyclerView and calls the abstract onFirstItemStateChanged only
 * when the result of firstVisibleItemIsVisible flips; the flag is private, so subclasses must
 * query the recycler themselves.
 */
package by.zalrezo.re.listing.ui.utils

import androidx.recyclerview.widget.RecyclerView

import recyclerutils.firstVisibleItemIsVisible

abstract class FirstItemVisibilityScroller(private val recycler: RecyclerView) : RecyclerView.OnScrollListener() {

    /**
     * Seeded at construction, so changes are measured against the initial state.
     */
    private var firstItemIsVisible: Boolean = recycler.firstVisibleItemIsVisible()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val isFirstItemVisible = recycler.firstVisibleItemIsVisible()
        if (firstItemIsVisible != isFirstItemVisible) {
            firstItemIsVisible = isFirstItemVisible
            onFirstItemStateChanged()
        }
    }

    abstract fun onFirstItemStateChanged()
}
