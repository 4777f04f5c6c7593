/*
 * Binds MSendTipMailMessageFragment's three form fields and its send button by id, each required
 * to exist with the expected type. No click listener is attached here, since the fragment sets its
 * own in initListeners. unbind clears target first, so a second call throws IllegalStateException,
 * and then nulls each bound field.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;

public class MSendTipMailMessageFragment_ViewBinding implements Unbinder {
  private MSendTipMailMessageFragment target;

  public MSendTipMailMessageFragment_ViewBinding(MSendTipMailMessageFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", SectionEditTextViewEx.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", SectionEditTextViewEx.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", SectionEditTextViewEx.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
  }

  @Override
  public void unbind() {
    MSendTipMailMessageFragment target = this.target;
    // A null target means bindings were already cleared, so repeated unbind calls fail rather than
    // clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mEmail = null;
    target.mBody = null;
    target.sendButton = null;
  }
}
