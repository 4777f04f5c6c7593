/*
 * Connects MDescriptionFragment's WebView, reload button and ViewSwitcher fields to views found by
 * id in the inflated layout. A missing view or a wrong type makes the lookup fail. unbind nulls
 * the three fields, and a second call throws IllegalStateException.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MDescriptionFragment_ViewBinding implements Unbinder {
  private MDescriptionFragment target;

  public MDescriptionFragment_ViewBinding(MDescriptionFragment target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
    target.updateButton = Utils.findRequiredViewAsType(source, R.id.reload, "field 'updateButton'", Button.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    MDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.updateButton = null;
    target.switcher = null;
  }
}
