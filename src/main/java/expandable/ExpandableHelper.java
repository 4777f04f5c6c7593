package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Logic delegate for {@link Expandable} */
public final class ExpandableHelper {

  /**
   * The same object that was passed in as Expandable, seen as a View; the constructor's cast fails
   * if it is not a View.
   */
  @NonNull public final View view;

  /** Used to expand or collapse based on what the {@link View} requests be expanded or collapsed. */
  public boolean expanded = false;

  /** The view's static id that a view requests to be expanded/collapsed. */
  public int expandedComponentIdHint = 0;

  public ExpandableHelper(Expandable expandable) {
    this.view = (View) expandable;
  }

  /**
   * A parent that is not a CoordinatorLayout, including a null parent, is left alone.
   */
  public final void notifyCoordinatorLayout() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  /**
   * Returns {@code true} if the view is currently in an expanded state, {@code false} otherwise.
   *
   * @see Expandable#isExpanded()
   */
  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Call when restoring the view's state.
   *
   * @see View#onRestoreInstanceState(Parcelable)
   */
  public void onRestoreState(@NonNull Bundle savedState) {
    expanded = savedState.getBoolean("expanded", false);
    expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);

    // Only an expanded state needs the parent told, so dependent views can update after
    // restoration.
    if (expanded) {
      notifyCoordinatorLayout();
    }
  }

  /**
   * Call to save the view's state.
   *
   * @see View#onSaveInstanceState()
   */
  @NonNull
  public Bundle onSaveState() {
    Bundle bundle = new Bundle();

    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);

    return bundle;
  }

  public void setExpandedComponentIdHint(int expandedComponentId) {
    expandedComponentIdHint = expandedComponentId;
  }
}
