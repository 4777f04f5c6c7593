/*
 * Binds the registration fragment's four view fields to the inflated layout by ID and sets them
 * back to null on unbind, so the fragment stops referencing those views.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.AllAccountDataEx;
import se.alvotia.belarus.component.EmailAndPasswordEx;

public class MRegistrationFragment_ViewBinding implements Unbinder {
  private MRegistrationFragment target;

  public MRegistrationFragment_ViewBinding(MRegistrationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is absent or its view has another type, so a layout
    // lacking any of these views fails at bind time rather than on later use.
    target.accountData = Utils.findRequiredViewAsType(source, R.id.account_data, "field 'accountData'", AllAccountDataEx.class);
    target.emailAndPasswordData = Utils.findRequiredViewAsType(source, R.id.email_and_password_data, "field 'emailAndPasswordData'", EmailAndPasswordEx.class);
    target.createButton = Utils.findRequiredViewAsType(source, R.id.create_button, "field 'createButton'", Button.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", TextView.class);
  }

  @Override
  public void unbind() {
    MRegistrationFragment target = this.target;
    // Unbinding twice throws. Clearing target on the first call is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountData = null;
    target.emailAndPasswordData = null;
    target.createButton = null;
    target.rules = null;
  }
}
