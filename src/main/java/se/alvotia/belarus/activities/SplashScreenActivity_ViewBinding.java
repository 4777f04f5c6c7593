/*
 * Fills SplashScreenActivity's view fields from a root view and attaches a debounced click
 * listener, keeping the clicked view so that unbind can detach it. Create it on the UI thread
 * after the content view is set. Call unbind at most once; it clears both fields and the listener.
 */
package se.alvotia.belarus.activities;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.GeneralSwipeRefreshLayout;

/**
 * Binds the views of SplashScreenActivity (its @BindView fields) and routes clicks on the
 * "not now" action to tryToCheckVersion (its @OnClick method).
 */
public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View actionNotNowClickView;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // This searches the whole window's decor view, so the layout must already be inflated, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcherView'", ViewSwitcher.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", GeneralSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.actionNotNow, "method 'tryToCheckVersion'");
    actionNotNowClickView = view;
    // A rapid double tap runs tryToCheckVersion only once, because the debouncing listener drops
    // clicks that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryToCheckVersion();
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // Clearing target first makes a second unbind throw, and it releases the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcherView = null;
    target.mSwipeRefreshLayout = null;

    // The view is kept in a field because the activity holds no reference to it, and the listener
    // must be removed here.
    actionNotNowClickView.setOnClickListener(null);
    actionNotNowClickView = null;
  }
}
