/*
 * Drags and flings a view vertically inside a CoordinatorLayout by changing its top/bottom offset
 * through ViewOffsetBehavior. onInterceptTouchEvent decides on ACTION_DOWN whether a drag starts
 * and claims later moves once they pass the touch slop. onTouchEvent then turns each move into
 * scrollBy and each release into fling. fling drives an OverScroller and posts a FlingRunnable
 * that reposts itself every animation frame until the scroller stops, then calls onFlingFinished.
 * The pointer id, last Y, drag flag, scroller and velocity tracker are shared state across all of
 * these calls.
 */
package by.zalrezo.market.listing.ui.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.core.math.MathUtils;

/**
 * Subclasses enable dragging by overriding canDragView, and can change the drag range through
 * getMinScrollOffset and getMaxScrollOffset.
 */
public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * -1 equals MotionEvent.INVALID_POINTER_ID and means no pointer is being tracked.
     */
    public int activePointerId = -1;
    public int lastMotionY;
    /**
     * -1 marks the slop as not yet read; onInterceptTouchEvent loads it once from
     * ViewConfiguration.
     */
    public int touchSlop = -1;
    public boolean isBeingDragged;
    @Nullable
    public Runnable flingRunnable;
    /**
     * Created by the first fling and reused by later ones.
     */
    public OverScroller scroller;
    @Nullable
    public VelocityTracker velocityTracker;

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        final int action = ev.getActionMasked();

        // Shortcut for race case
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            final int activePointerId = this.activePointerId;
            if (activePointerId == -1) {
                // If we don't have a valid id, the touch down wasn't on a scrolling view
                return false;
            }
            final int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) ev.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastMotionY);
            // Example: slop 8 and lastMotionY 100. A y of 110 gives a difference of 10, which
            // exceeds 8 and claims the gesture. A y of 105 gives 5, so the event falls through and
            // stays with the child.
            if (yDiff > touchSlop) {
                lastMotionY = y;
                return true;
            }
        }

        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            final int x = (int) ev.getX();
            final int y = (int) ev.getY();
            // canDragView returns false unless overridden, so the base class never starts a drag.
            isBeingDragged = canDragView(child) && parent.isPointInChildBounds(child, x, y);
            if (isBeingDragged) {
                lastMotionY = y;
                activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                // A touch that lands during a running fling stops the fling and takes the gesture
                // at once.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Every event that reaches this point, including the down, is recorded so that ACTION_UP
        // can compute a release velocity.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return false;
    }

    /**
     * Override to allow dragging of {@code view}.
     *
     * <p>Dragging is not allowed by default.</p>
     */
    public boolean canDragView(@NonNull V view) {
        return false;
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        boolean endTouch = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give the velocity in pixels per second, the unit passed to
                    // OverScroller.fling.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    // The fling range runs from minus the max offset up to 0. With the default
                    // height-based offsets that is -height to 0, the same range a drag uses.
                    fling(parent, child, -getMaxScrollOffset(child), 0, yvel);
                    endTouch = true;
                }
                // $FALLTHROUGH
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP falls through to here as well, so the tracker is recycled only after
                // its velocity has been read. After a release the method returns true only through
                // endTouch.
                isBeingDragged = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }
                final int y = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up. Example: height 200, offset 0,
                // lastMotionY 300 and y 260 give dy 40 and a new offset of -40, inside -200 to 0.
                int dy = lastMotionY - y;
                lastMotionY = y;

                scrollBy(parent, child, dy, getMinScrollOffset(child), 0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int index = ev.getActionIndex();
                // Picks the other of the first two pointers as the active one, and rounds its Y to
                // the nearest pixel for the next dy.
                int pointerId = index == 0 ? 1 : 0;
                activePointerId = ev.getPointerId(pointerId);
                lastMotionY = (int) (ev.getY(pointerId) + .5f);
                break;
        }
        // After ACTION_UP or ACTION_CANCEL the tracker is already null, so only moves and
        // pointer-ups are recorded here.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return isBeingDragged || endTouch;
    }

    public final boolean fling(CoordinatorLayout parent, @NonNull V layout, int minOffset,
                               int maxOffset, float velocityY) {
        // Removes any fling still posted, so that only one FlingRunnable drives the offset at a
        // time.
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(layout.getContext());
        }

        scroller.fling(
                0, getTopAndBottomOffset(), // curr
                0, Math.round(velocityY), // velocity.
                0, 0, // x
                minOffset, maxOffset); // y

        // If the scroller has already finished, nothing is posted and the finish callback runs at
        // once.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, layout);
            ViewCompat.postOnAnimation(layout, flingRunnable);
            return true;
        } else {
            onFlingFinished(parent, layout);
            return false;
        }
    }

    /**
     * Called when a fling has finished. Allows subclasses to perform additional actions if required.
     */
    public void onFlingFinished(CoordinatorLayout parent, V layout) {
        // no-op
    }

    /**
     * Returns the lowest offset the view can be dragged to.
     */
    public int getMinScrollOffset(@NonNull V view) {
        return -view.getHeight();
    }

    public int getMaxScrollOffset(@NonNull V view) {
        return view.getHeight();
    }

    /**
     * Returns the number of pixels that the child has been offset.
     */
    public int getTopAndBottomOffset2() {
        return getTopAndBottomOffset();
    }

    /**
     * @return dy consumed
     */
    public final int scrollBy(CoordinatorLayout parent, V child, int dy, int minOffset, int maxOffset) {
        // Aims for the current offset minus dy. setHeaderTopBottomOffset clamps it and reports how
        // much of dy was consumed.
        return setHeaderTopBottomOffset(parent, child, getTopAndBottomOffset2() - dy, minOffset,
                maxOffset);
    }

    public int setOffset(CoordinatorLayout parent, V header, int offset) {
        // Integer.MIN_VALUE to Integer.MAX_VALUE makes the range check pass and the clamp do
        // nothing, so the offset is applied as given. Fling frames use this because the scroller
        // already keeps Y within the fling bounds.
        return setHeaderTopBottomOffset(parent, header, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * @return dy consumed
     */
    public int setHeaderTopBottomOffset(CoordinatorLayout parent, V header, int newOffset, int minOffset,
                                        int maxOffset) {
        // Before the first layout this reads 0, and setTopAndBottomOffset only records a pending
        // offset in ViewOffsetBehavior.
        final int curOffset = getTopAndBottomOffset();
        int consumed = 0;

        // A minOffset of 0 (for example a zero-height view with the default bounds), or a current
        // offset outside the range, leaves the view where it is and reports 0 consumed.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);

            // Example: current -180, requested -240, range -200 to 0. The request is clamped to
            // -200 and 20 is consumed.
            if (curOffset != newOffset) {
                setTopAndBottomOffset(newOffset);
                // Update how much dy we have consumed
                consumed = curOffset - newOffset;
            }
        }

        return consumed;
    }

    /**
     * An inner class, so each frame reads the outer scroller field directly.
     */
    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V child;

        public FlingRunnable(CoordinatorLayout parent, V child) {
            this.parent = parent;
            this.child = child;
        }

        @Override
        public void run() {
            if (child != null && scroller != null) {
                // Each frame advances the scroller, applies its Y without clamping and reposts
                // itself until the scroller reports completion, then calls onFlingFinished.
                if (scroller.computeScrollOffset()) {
                    setOffset(parent, child, scroller.getCurrY());
                    // Post ourselves so that we run on the next animation
                    ViewCompat.postOnAnimation(child, this);
                } else {
                    onFlingFinished(parent, child);
                }
            }
        }
    }
}
