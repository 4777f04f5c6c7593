/*
 * Finds the five views of MCheckRightsFragment by id under the given root and stores them in its
 * bound fields. unbind sets the same fields back to null.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;

public class MCheckRightsFragment_ViewBinding implements Unbinder {
  private MCheckRightsFragment target;

  public MCheckRightsFragment_ViewBinding(MCheckRightsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has another type. The
    // quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", SectionEditTextViewEx.class);
    target.continueButon = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButon'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MCheckRightsFragment target = this.target;
    // The first unbind sets target to null, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.forgotPassword = null;
    target.password = null;
    target.continueButon = null;
    target.mScrollView = null;
  }
}
