/*
 * Butter Knife binding for MAfterInsertAdFragment: the constructor finds the required info_view
 * under the root view as an InfoViewEx and stores it in infoView. unbind clears the field and
 * throws if it is called a second time.
 */
package se.alvotia.belarus.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.InfoViewEx;

public class MAfterInsertAdFragment_ViewBinding implements Unbinder {
  private MAfterInsertAdFragment target;

  public MAfterInsertAdFragment_ViewBinding(MAfterInsertAdFragment target, View source) {
    this.target = target;

    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", InfoViewEx.class);
  }

  @Override
  public void unbind() {
    MAfterInsertAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoView = null;
  }
}
