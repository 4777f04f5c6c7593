/*
 * Binds the ad list screen's views onto the fragment: the view switcher, recycler view, info view
 * and nested scroll view. Each is found by id under the given root and checked for type. unbind
 * nulls those four fields and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.InfoViewEx;

public class MMyAdsListFragment_ViewBinding implements Unbinder {
  private MMyAdsListFragment target;

  public MMyAdsListFragment_ViewBinding(MMyAdsListFragment target, View source) {
    this.target = target;

    target.switcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'switcher'", ViewSwitcher.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", InfoViewEx.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MMyAdsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;
    target.mRecyclerView = null;
    target.infoView = null;
    target.mScrollView = null;
  }
}
