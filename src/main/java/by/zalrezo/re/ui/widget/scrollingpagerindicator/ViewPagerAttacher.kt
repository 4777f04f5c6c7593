package by.zalrezo.re.ui.widget.scrollingpagerindicator

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Follows a ViewPager: the dot count is its adapter's count, the dots move with its scroll, and a
 * page selected while the pager is idle (a tap or a jump) sets the current dot.
 */
class ViewPagerAttacher : ZalrezoScrollingPagerIndicator.PagerAttacher<ViewPager> {
    private var pager: ViewPager? = null
    private var adapter: PagerAdapter? = null
    private var observer: DataSetObserver? = null
    private var pageListener: ViewPagerAttacherPageListener? = null
    private var scrollListener: ViewPager.OnPageChangeListener? = null

    override fun attachToPager(indicator: ZalrezoScrollingPagerIndicator, pager: ViewPager) {
        val adapter = pager.adapter ?: return
        this.pager = pager
        this.adapter = adapter
        update(indicator)
        observer = object : DataSetObserver() {
            override fun onChanged() = update(indicator)
        }.also(adapter::registerDataSetObserver)
        pageListener = ViewPagerAttacherPageListener(this, indicator).also(pager::addOnPageChangeListener)
        scrollListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.updateScrollPosition(position, positionOffset)
            }
        }.also(pager::addOnPageChangeListener)
    }

    /** Sets the dot count and the current dot from the pager. */
    fun update(indicator: ZalrezoScrollingPagerIndicator) {
        indicator.setDotCount(adapter?.count ?: 0)
        indicator.setCurrentPosition(pager?.currentItem ?: 0)
    }

    override fun detachFromPager() {
        observer?.let { adapter?.unregisterDataSetObserver(it) }
        pageListener?.let { pager?.removeOnPageChangeListener(it) }
        scrollListener?.let { pager?.removeOnPageChangeListener(it) }
        pager = null
        adapter = null
        observer = null
        pageListener = null
        scrollListener = null
    }
}
