/*
 * Finds the four views of MChangePasswordFragment by id under the given root and stores them in
 * its bound fields. unbind sets the same fields back to null.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;

public class MChangePasswordFragment_ViewBinding implements Unbinder {
  private MChangePasswordFragment target;

  public MChangePasswordFragment_ViewBinding(MChangePasswordFragment target, View source) {
    // Keeping the target lets unbind clear the same fragment later.
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is of another type. The
    // quoted text names the field in that error message.
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'", SectionEditTextViewEx.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", SectionEditTextViewEx.class);
    target.newPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.new_password_confirm, "field 'newPasswordConfirm'", SectionEditTextViewEx.class);
    target.changePassword = Utils.findRequiredViewAsType(source, R.id.change, "field 'changePassword'", Button.class);
  }

  @Override
  public void unbind() {
    MChangePasswordFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassword = null;
    target.newPassword = null;
    target.newPasswordConfirm = null;
    target.changePassword = null;
  }
}
