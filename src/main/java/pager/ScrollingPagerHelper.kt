/*
 * Drives a scrolling pager indicator from a RecyclerView's scroll metrics. attachToPager stores
 * the list and indicator, then registers a scroll listener and an adapter observer, and both of
 * these call update. update turns extent, range and offset into a dot count and a fractional page
 * position. detachFromPager removes both hooks and clears the references, after which any posted
 * update returns at once.
 */
package pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.widget.scrollingpagerindicator.ScrollingPagerListener
import by.zalrezo.re.ui.widget.scrollingpagerindicator.ZalrezoScrollingPagerIndicator

/**
 * Attaches the indicator to a RecyclerView scrolled page by page: one page is one visible width
 * (or height, for a vertical list), so the dot count follows the scroll range.
 */
class ScrollingPagerHelper : ScrollingPagerListener<RecyclerView>() {

    private var recyclerView: RecyclerView? = null
    private var indicator: ZalrezoScrollingPagerIndicator? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update()
        }
    }

    /**
     * The update is posted rather than run inside the change notification, so scroll metrics are
     * read on a later pass of the view's message queue.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            recyclerView?.post { update() }
        }

        // Insertions and removals both go through onChanged; other notifications, such as moves,
        // use the base observer methods and do not trigger an update.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    override fun attachToPager(indicator: ZalrezoScrollingPagerIndicator, pager: RecyclerView) {
        recyclerView = pager
        this.indicator = indicator
        pager.addOnScrollListener(scrollListener)
        // The observer is registered on the adapter set at attach time; with no adapter, only
        // scrolling triggers updates.
        pager.adapter?.registerAdapterDataObserver(dataObserver)
        // Posted because the list may not have been laid out yet, when the extent is 0 and update
        // would return without setting dots.
        pager.post { update() }
    }

    override fun detachFromPager() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
        recyclerView = null
        indicator = null
    }

    private fun update() {
        val pager = recyclerView ?: return
        val indicator = indicator ?: return
        // Any layout manager that is not a LinearLayoutManager (a GridLayoutManager is one) is
        // measured as horizontal.
        val isVertical = (pager.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        val extent = if (isVertical) pager.computeVerticalScrollExtent() else pager.computeHorizontalScrollExtent()
        // The extent is 0 before layout, and returning here prevents dividing by it below.
        if (extent <= 0) return
        val range = if (isVertical) pager.computeVerticalScrollRange() else pager.computeHorizontalScrollRange()
        val scrolled = if (isVertical) pager.computeVerticalScrollOffset() else pager.computeHorizontalScrollOffset()
        // A partly filled last page still gets its own dot.
        indicator.setDotCount((range + extent - 1) / extent)
        // For example, offset 450 and extent 300 give progress 1.5, which is reported as page 1
        // with 0.5 of the way to page 2.
        val progress = scrolled.toFloat() / extent
        onPageScrolled(indicator, progress.toInt(), progress - progress.toInt())
    }
}
