package se.alvotia.belarus.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import se.alvotia.belarus.component.SectionEx;

/**
 * The older forms' small view animations: sliding a view open or shut (error lines, info bars,
 * optional blocks) and fading a section's floating title in once the field has a value.
 */
public class AnimationUtil {

    private static final long TITLE_FADE_DURATION_MS = 200;

    private AnimationUtil() {
    }

    /** Shows or hides the title line of a form section. */
    public static void setShowTitle(boolean show, SectionEx section) {
        if (section != null) {
            setShowTitle(show, section.getTitleView());
        }
    }

    /** Fades the title view in (visible) or out (gone); nothing happens when it is already so. */
    public static void setShowTitle(boolean show, final View titleView) {
        if (titleView == null) return;
        if (show) {
            if (titleView.getVisibility() == View.VISIBLE) return;
            titleView.setAlpha(0f);
            titleView.setVisibility(View.VISIBLE);
            titleView.animate().alpha(1f).setDuration(TITLE_FADE_DURATION_MS).setListener(null);
        } else {
            if (titleView.getVisibility() != View.VISIBLE) return;
            titleView.animate().alpha(0f).setDuration(TITLE_FADE_DURATION_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    titleView.setVisibility(View.GONE);
                    titleView.setAlpha(1f);
                }
            });
        }
    }

    public static void expandOrCollapseView(View view, boolean expand) {
        if (expand) {
            expandView(view);
        } else {
            collapseView(view);
        }
    }

    /** Makes a gone view visible, growing its height from 0 to its measured height. */
    public static void expandView(final View view) {
        if (view == null || view.getVisibility() == View.VISIBLE) return;
        int widthSpec = view.getParent() instanceof View
                ? View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : Math.max(1, (int) (targetHeight * interpolatedTime));
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationFor(view, targetHeight));
        view.startAnimation(animation);
    }

    /** Shrinks a visible view's height to 0, then makes it gone. */
    public static void collapseView(final View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationFor(view, initialHeight));
        view.startAnimation(animation);
    }

    /** One dp per millisecond, so short and tall views move at the same speed. */
    private static long durationFor(View view, int heightPx) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        return Math.max(1, (long) (heightPx / density));
    }
}
