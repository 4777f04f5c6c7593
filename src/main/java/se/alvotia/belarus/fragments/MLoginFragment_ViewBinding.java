/*
 * Finds the five views of MLoginFragment's layout by ID, stores them in its @BindView fields, and
 * clears them on unbind. The constructor needs the inflated layout as its source and throws if any
 * ID is missing or has another view type. unbind may run only once per binding instance.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.EmailAndPasswordEx;

public class MLoginFragment_ViewBinding implements Unbinder {
  private MLoginFragment target;

  public MLoginFragment_ViewBinding(MLoginFragment target, View source) {
    this.target = target;

    target.emailAndPasswordData = Utils.findRequiredViewAsType(source, R.id.email_and_password_data, "field 'emailAndPasswordData'", EmailAndPasswordEx.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    target.mTopTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.emailAndPasswordData = null;
    target.login = null;
    target.register = null;
    target.forgotPassword = null;
    target.mTopTitleView = null;
  }
}
