/*
 * Keeps a scrolling pager indicator in step with a ViewPager by calling ViewPagerAttacher.update
 * when a page is selected, and ignores scroll offsets.
 */
package by.zalrezo.re.ui.widget.scrollingpagerindicator

import androidx.viewpager.widget.ViewPager

class ViewPagerAttacherPageListener(
    private val viewPagerAttacher: ViewPagerAttacher,
    private val indicator: ZalrezoScrollingPagerIndicator
) : ViewPager.OnPageChangeListener {

    var idleState: Boolean = true

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixel: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // A selection reported during a drag or settle is skipped, because any state other than
        // SCROLL_STATE_IDLE sets idleState to false.
        if (idleState) {
            viewPagerAttacher.update(indicator = indicator)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        idleState = state == ViewPager.SCROLL_STATE_IDLE
    }
}
