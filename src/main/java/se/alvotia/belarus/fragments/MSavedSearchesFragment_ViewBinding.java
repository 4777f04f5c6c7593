/*
 * Binds the saved-searches fragment's five view fields to the inflated layout and sets them back
 * to null on unbind. Each lookup uses ButterKnife's required-view helper, so a layout lacking any
 * of these IDs, or holding a view of another type, fails at bind time rather than on later use.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.InfoViewEx;

public class MSavedSearchesFragment_ViewBinding implements Unbinder {
  private MSavedSearchesFragment target;

  public MSavedSearchesFragment_ViewBinding(MSavedSearchesFragment target, View source) {
    this.target = target;

    // android.R.id.list is the platform list ID, so the layout must declare its ListView with
    // exactly that ID.
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", InfoViewEx.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'switcher'", ViewSwitcher.class);
    target.mKufarioView = Utils.findRequiredViewAsType(source, R.id.kufario, "field 'mKufarioView'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MSavedSearchesFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.infoView = null;
    target.switcher = null;
    target.mKufarioView = null;
    target.mScrollView = null;
  }
}
