/*
 * Binds MNewRegistrationFragment's four view fields to views in the inflated layout, and unbind()
 * clears them again.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.EmailAndPasswordEx;
import se.alvotia.belarus.component.SectionChooserPersonTypeViewEx;

public class MNewRegistrationFragment_ViewBinding implements Unbinder {
  private MNewRegistrationFragment target;

  public MNewRegistrationFragment_ViewBinding(MNewRegistrationFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view or a wrong
    // type throws, with the quoted field name in the message.
    target.mChooserPersonTypeView = Utils.findRequiredViewAsType(source, R.id.section_chooser_person_type, "field 'mChooserPersonTypeView'", SectionChooserPersonTypeViewEx.class);
    target.mEmailAndPasswordView = Utils.findRequiredViewAsType(source, R.id.email_and_password_data, "field 'mEmailAndPasswordView'", EmailAndPasswordEx.class);
    target.mCreateButtonView = Utils.findRequiredViewAsType(source, R.id.create_button, "field 'mCreateButtonView'", Button.class);
    target.mRules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'mRules'", TextView.class);
  }

  @Override
  public void unbind() {
    MNewRegistrationFragment target = this.target;
    // unbind() works only once: the target is dropped first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooserPersonTypeView = null;
    target.mEmailAndPasswordView = null;
    target.mCreateButtonView = null;
    target.mRules = null;
  }
}
