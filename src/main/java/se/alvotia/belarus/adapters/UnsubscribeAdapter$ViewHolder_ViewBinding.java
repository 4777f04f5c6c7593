/*
 * Looks up the required CheckedTextView for an UnsubscribeAdapter.ViewHolder, throwing if it is
 * absent or of another type. On unbind it sets the field back to null, and a second unbind throws
 * IllegalStateException.
 */
package se.alvotia.belarus.adapters;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class UnsubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnsubscribeAdapter.ViewHolder target;

  public UnsubscribeAdapter$ViewHolder_ViewBinding(UnsubscribeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCheckedTextView = Utils.findRequiredViewAsType(source, R.id.text_checked, "field 'mCheckedTextView'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    UnsubscribeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedTextView = null;
  }
}
