/*
 * Looks up the title, email and send views in the source view by id, checks their types and stores
 * them in the fragment's fields; unbind sets those fields back to null.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;

public class MLostPasswordOrActivateFragment_ViewBinding implements Unbinder {
  private MLostPasswordOrActivateFragment target;

  public MLostPasswordOrActivateFragment_ViewBinding(MLostPasswordOrActivateFragment target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", SectionEditTextViewEx.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
  }

  @Override
  public void unbind() {
    MLostPasswordOrActivateFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.email = null;
    target.send = null;
  }
}
