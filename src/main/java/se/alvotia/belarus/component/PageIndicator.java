/*
 * Contract for a ViewPager indicator: it listens to page changes itself, attaches with an optional
 * start page, jumps to items, forwards changes to another listener and refreshes on data changes.
 */
package se.alvotia.belarus.component;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
