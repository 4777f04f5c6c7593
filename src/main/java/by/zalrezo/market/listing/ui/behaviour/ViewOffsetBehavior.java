package by.zalrezo.market.listing.ui.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import offset.ViewOffsetHelper;

/**
 * Behavior for a View that can be offset. Offsets set before the first layout are kept in
 * {@link #pendingTopOffset} and {@link #pendingLeftOffset} and applied on the next layout
 * through a {@link ViewOffsetHelper}.
 */
class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper offsetHelper;

    public int pendingTopOffset = 0;

    public int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(
            @NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        // Created on the first layout only, so offsets persist across later layouts.
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        offsetHelper.onViewLayout();
        offsetHelper.applyOffsets();

        // Offsets requested before the helper existed are applied once here, then cleared. A
        // pending 0 is never queued, which matches the starting offset.
        if (pendingTopOffset != 0) {
            offsetHelper.setTopAndBottomOffset(pendingTopOffset);
            pendingTopOffset = 0;
        }
        if (pendingLeftOffset != 0) {
            offsetHelper.setLeftAndRightOffset(pendingLeftOffset);
            pendingLeftOffset = 0;
        }

        return true;
    }

    public void layoutChild(
            @NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * Before the first layout there is no helper. The offset is stored for the next layout, false
     * is returned, and getTopAndBottomOffset reports 0 until then.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (offsetHelper != null) {
            return offsetHelper.setTopAndBottomOffset(offset);
        } else {
            pendingTopOffset = offset;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return offsetHelper != null ? offsetHelper.getTopAndBottomOffset() : 0;
    }
}
