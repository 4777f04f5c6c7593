package by.zalrezo.market.listing.ui.behaviour;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import androidx.core.math.MathUtils;

/**
 * Behavior for a scrolling content view which is laid out below a header sibling.
 */
public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {

    /**
     * Reused rectangles for layoutChild that avoid an allocation per layout. Their contents are
     * overwritten on every layout.
     */
    public final Rect tmpRect = new Rect();
    public final Rect tmpRect2 = new Rect();
    /**
     * Set through setOverlayRange. 0 means getOverlapOffset returns 0.
     */
    public int overlayRange;
    /**
     * Gap between the content top and the header bottom after the last layout; 0 when there is no
     * header.
     */
    public int overlayOffset = 0;

    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(
            @NonNull CoordinatorLayout parent,
            @NonNull View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec,
            int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height
            final List<View> dependencies = parent.getDependencies(child);
            final View header = findFirstDependency(dependencies);
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight == 0) {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = parent.getHeight();
                } else if (ViewCompat.getFitsSystemWindows(header)) {
                    final WindowInsetsCompat insets = parent.getLastWindowInsets();
                    if (insets != null) {
                        // If we're set to handle insets, then we know the top/bottom insets
                        availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                    }
                }

                // Example: available 1000, header 150 and the default getHeaderHeight give 1150.
                // Without overlap the result is 1000; with overlap it stays 1150 and translationY
                // is -150.
                int height = availableHeight + getHeaderHeight(header);
                final int headerHeight = header.getMeasuredHeight();

                if (shouldOverlap()) {
                    // If the content needs to overlap, set its translation Y
                    child.setTranslationY(-headerHeight);
                } else {
                    // Else, leave out the header's height so that the content fits below the
                    // first Dependency
                    height -= headerHeight;
                }

                // match_parent measures EXACTLY at the computed height, wrap_content AT_MOST.
                parent.onMeasureChild(child, parentWidthMeasureSpec,
                        widthUsed,
                        // We use the given size, plus any overlap value
                        View.MeasureSpec.makeMeasureSpec(
                                height,
                                childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                        ? View.MeasureSpec.EXACTLY
                                        : View.MeasureSpec.AT_MOST),
                        heightUsed);
                return true;
            }
        }

        return false;
    }

    /**
     * @return whether the content should overlap the first dependency.
     */
    public boolean shouldOverlap() {
        return false;
    }

    /**
     * @return the height of the header that is added to the available height when measuring.
     */
    public int getHeaderHeight(@NonNull View dependency) {
        return dependency.getMeasuredHeight();
    }

    @Override
    public void layoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        final List<View> dependencies = parent.getDependencies(child);
        final View header = findFirstDependency(dependencies);

        if (header != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect available = tmpRect;
            // The bottom adds header.getBottom(), so the area is as tall as the parent, shifted
            // below the header. Example: parent 1000, header bottom 150, no padding or margins
            // gives top 150 and bottom 1150.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom()
                            - parent.getPaddingBottom()
                            - lp.bottomMargin);

            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null
                    && ViewCompat.getFitsSystemWindows(parent)
                    && !ViewCompat.getFitsSystemWindows(child)) {
                // If we're set to handle insets but this child isn't, then it has been measured as
                // if there are no insets. We need to lay it out to match horizontally.
                // Top and bottom and already handled in the logic above
                available.left += parentInsets.getSystemWindowInsetLeft();
                available.right -= parentInsets.getSystemWindowInsetRight();
            }

            final Rect out = tmpRect2;
            // Places the measured child inside the available area. NO_GRAVITY becomes top|start
            // via resolveGravity.
            GravityCompat.apply(
                    resolveGravity(lp.gravity),
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    available,
                    out,
                    layoutDirection);

            // Both edges move up by the same amount, so the laid-out height is unchanged.
            final int overlap = getOverlapOffset(header);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Taken from the gravity result before the overlap shift, so it reflects margins and
            // gravity only.
            overlayOffset = out.top - header.getBottom();
        } else {
            // If we don't have a dependency, let super handle it
            super.layoutChild(parent, child, layoutDirection);
            // Reset so a stale gap is not reported once the header dependency disappears.
            overlayOffset = 0;
        }
    }

    /**
     * The default of 1 means the full overlayRange applies. Subclasses can override it to vary the
     * overlap per dependency.
     */
    public float getOverlapRatio(View view) {
        return 1f;
    }

    public final int getOverlapOffset(View dependency) {
        if (overlayRange == 0) {
            // If we don't currently have a range, there's no overlap
            return 0;
        } else {
            final float overlapRatio = getOverlapRatio(dependency);
            final int range = overlayRange;
            // Example: range 100 with ratio 0.3 gives 30; a ratio above 1 or below 0 is clamped
            // into [0, 100].
            return MathUtils.clamp((int) (overlapRatio * range), 0, range);
        }
    }

    public final int getOverlayRange() {
        return overlayRange;
    }

    public final int getOverlayOffset() {
        return overlayOffset;
    }

    public final void setOverlayRange(int overlayRange) {
        this.overlayRange = overlayRange;
    }

    public static int resolveGravity(int gravity) {
        // Children without explicit gravity default to the top-start corner.
        return gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : gravity;
    }

    /**
     * Returns the first dependency in a list of sibling Views.
     *
     * @param dependencies the sibling Views of the content
     */
    @Nullable
    public abstract View findFirstDependency(List<View> dependencies);
}
