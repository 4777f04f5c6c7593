/*
 * Binds the six MSupportFragment view fields to their ids under the given root view and nulls them
 * all again on unbind, so the fragment keeps no view references after teardown.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;

public class MSupportFragment_ViewBinding implements Unbinder {
  private MSupportFragment target;

  public MSupportFragment_ViewBinding(MSupportFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's type; the quoted field name is used in the library's error
    // message when a required view is missing.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mHeaderView'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SectionEditTextViewEx.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", SectionEditTextViewEx.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", SectionEditTextViewEx.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.spinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinner_subject, "field 'spinnerSubject'", Spinner.class);
  }

  @Override
  public void unbind() {
    MSupportFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.name = null;
    target.email = null;
    target.body = null;
    target.sendButton = null;
    target.spinnerSubject = null;
  }
}
