/*
 * Butter Knife binder for MExpandableListFragment: its constructor looks up the required
 * ExpandableListView by id and assigns it to mExpListView, and unbind clears it; a second unbind
 * throws IllegalStateException.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MExpandableListFragment_ViewBinding implements Unbinder {
  private MExpandableListFragment target;

  public MExpandableListFragment_ViewBinding(MExpandableListFragment target, View source) {
    this.target = target;

    target.mExpListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mExpListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    MExpandableListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpListView = null;
  }
}
