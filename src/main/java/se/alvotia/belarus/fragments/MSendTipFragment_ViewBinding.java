/*
 * Finds the RecyclerView by id in the source view, checks its type and assigns it to the
 * fragment's field; unbind releases it.
 */
package se.alvotia.belarus.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MSendTipFragment_ViewBinding implements Unbinder {
  private MSendTipFragment target;

  public MSendTipFragment_ViewBinding(MSendTipFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MSendTipFragment target = this.target;
    // Once target has been cleared, another unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
