package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;

/**
 * The older screens' pull-to-refresh (MBaseFragment wraps a screen in it when the screen has
 * progress; the splash screen uses it for its retry). Built on the androidx SwipeRefreshLayout,
 * which pulls from the top only, so refreshes are reported with direction TOP; whether the content
 * can still scroll up is asked through {@link #setCanScrollCallback}.
 */
public class GeneralSwipeRefreshLayout extends SwipeRefreshLayout {

    /** Told when the user pulled to refresh. */
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    /** Answers whether the content can still scroll in a direction (then no refresh starts). */
    public interface CanScrollCallback {
        boolean canScroll(SwipyRefreshLayoutDirection direction);
    }

    public GeneralSwipeRefreshLayout(Context context) {
        super(context);
    }

    public GeneralSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        if (listener == null) {
            super.setOnRefreshListener(null);
        } else {
            super.setOnRefreshListener(() -> listener.onRefresh(SwipyRefreshLayoutDirection.TOP));
        }
    }

    public void setCanScrollCallback(final CanScrollCallback callback) {
        if (callback == null) {
            setOnChildScrollUpCallback(null);
        } else {
            setOnChildScrollUpCallback((parent, child) -> callback.canScroll(SwipyRefreshLayoutDirection.TOP));
        }
    }
}
