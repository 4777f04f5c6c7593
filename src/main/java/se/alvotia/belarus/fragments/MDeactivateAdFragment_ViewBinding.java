/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and assigns it, failing if a required view is
 * missing or has the wrong type. unbind nulls every field, and a second call throws
 * IllegalStateException because target is already null.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MDeactivateAdFragment_ViewBinding implements Unbinder {
  private MDeactivateAdFragment target;

  public MDeactivateAdFragment_ViewBinding(MDeactivateAdFragment target, View source) {
    this.target = target;

    target.groupMain = Utils.findRequiredViewAsType(source, R.id.group_main, "field 'groupMain'", RadioGroup.class);
    target.groupSoldAtZalrezo = Utils.findRequiredViewAsType(source, R.id.group_sold_at_zalrezo, "field 'groupSoldAtZalrezo'", RadioGroup.class);
    target.textField = Utils.findRequiredViewAsType(source, R.id.text_field, "field 'textField'", EditText.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteButton'", Button.class);
    // progressView is a plain View field, so it is looked up without a type check.
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
  }

  @Override
  public void unbind() {
    MDeactivateAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupMain = null;
    target.groupSoldAtZalrezo = null;
    target.textField = null;
    target.deleteButton = null;
    target.progressView = null;
  }
}
