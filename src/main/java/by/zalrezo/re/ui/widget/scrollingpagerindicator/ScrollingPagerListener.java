/*
 * Clamps the pager's scroll offset to the range 0 to 1, then passes it with the page position to
 * the indicator's updateScrollPosition.
 */
package by.zalrezo.re.ui.widget.scrollingpagerindicator;

public abstract class ScrollingPagerListener<T> implements ZalrezoScrollingPagerIndicator.PagerAttacher<T> {
    public void onPageScrolled(final ZalrezoScrollingPagerIndicator viewGroup, final int position, float offset) {
        // keep the offset within [0, 1]
        if (offset < 0) {
            offset = 0;
        } else if (offset > 1) {
            offset = 1;
        }
        // An offset of 1.4 arrives here as 1, while NaN passes both tests unchanged.
        viewGroup.updateScrollPosition(position, offset);
    }
}
