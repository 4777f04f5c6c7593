/*
 * Keeps a ZalrezoScrollingPagerIndicator in step with a ViewPager2 by registering two listeners.
 * An adapter data observer resets the dot count and current dot when items change, and a page
 * change callback forwards scroll progress. The pager, the adapter and both listeners are stored
 * so that detachFromPager can unregister exactly what attachToPager registered.
 */
package by.zalrezo.re.ui.widget.scrollingpagerindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Follows a ViewPager2: the dot count is its adapter's item count, the dots move with its scroll.
 */
class ViewPager2Attacher : ZalrezoScrollingPagerIndicator.PagerAttacher<ViewPager2> {
    private var pager: ViewPager2? = null
    private var callback: ViewPager2.OnPageChangeCallback? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var observer: RecyclerView.AdapterDataObserver? = null

    override fun attachToPager(indicator: ZalrezoScrollingPagerIndicator, pager: ViewPager2) {
        // Without an adapter nothing is registered and the fields stay null, so a later detach
        // does nothing.
        val adapter = pager.adapter ?: return
        this.pager = pager
        this.adapter = adapter
        // The count is set before the position because the indicator clamps the position to the
        // dot count and ignores it while the count is zero.
        indicator.setDotCount(adapter.itemCount)
        indicator.setCurrentPosition(pager.currentItem)
        observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                indicator.setDotCount(adapter.itemCount)
                indicator.setCurrentPosition(pager.currentItem)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        }.also(adapter::registerAdapterDataObserver)
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.updateScrollPosition(position, positionOffset)
            }
        }.also(pager::registerOnPageChangeCallback)
    }

    /**
     * Unregisters before clearing the fields; clearing them first would leave the listeners on the
     * old pager and adapter.
     */
    override fun detachFromPager() {
        observer?.let { adapter?.unregisterAdapterDataObserver(it) }
        callback?.let { pager?.unregisterOnPageChangeCallback(it) }
        pager = null
        adapter = null
        observer = null
        callback = null
    }
}

/**
 * Attaches this indicator to a ViewPager2 whose adapter is already set.
 */
fun ZalrezoScrollingPagerIndicator.attachViewPager2(pager: ViewPager2) = attachToPager(pager, ViewPager2Attacher())
