/*
 * Connects MSendMessageFragment to its layout. The constructor looks up the five form views by id,
 * each required to exist with the expected type, and puts a debounced click listener on the send
 * button that calls sendMessage. unbind undoes this once, clearing the fragment's fields and the
 * listener; a second call throws.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;

public class MSendMessageFragment_ViewBinding implements Unbinder {
  private MSendMessageFragment target;

  /**
   * Keeps the send button so unbind can detach its listener.
   */
  private View view2131297243;

  public MSendMessageFragment_ViewBinding(final MSendMessageFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SectionEditTextViewEx.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", SectionEditTextViewEx.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SectionEditTextViewEx.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", SectionEditTextViewEx.class);
    target.cc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'cc'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.send_button, "method 'sendMessage'");
    view2131297243 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a fast double tap calls sendMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    MSendMessageFragment target = this.target;
    // Clearing target first makes any later unbind fail with IllegalStateException instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.phone = null;
    target.body = null;
    target.cc = null;

    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
