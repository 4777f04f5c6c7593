/*
 * Butter Knife view binding: the constructor finds the required ListView with android.R.id.list
 * and assigns it to the fragment, and unbind clears it.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MVeltaLioFragment_ViewBinding implements Unbinder {
  private MVeltaLioFragment target;

  public MVeltaLioFragment_ViewBinding(MVeltaLioFragment target, View source) {
    this.target = target;
    target.mBanksListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mBanksListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MVeltaLioFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanksListView = null;
  }
}
