/*
 * Connects MPaymentFragment's ListView field to the view with the platform id android.R.id.list
 * inside the given root view, and drops that reference again on unbind.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MPaymentFragment_ViewBinding implements Unbinder {
  private MPaymentFragment target;

  public MPaymentFragment_ViewBinding(MPaymentFragment target, View source) {
    this.target = target;

    target.mPaymentMethodsList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mPaymentMethodsList'", ListView.class);
  }

  @Override
  public void unbind() {
    MPaymentFragment target = this.target;
    // Unbinding works only once: target is cleared here, so a second call throws instead of
    // nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentMethodsList = null;
  }
}
