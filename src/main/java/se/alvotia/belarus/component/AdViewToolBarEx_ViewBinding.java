/*
 * Fills the four view fields of AdViewToolBarEx by resource id from a source view, and sets them
 * back to null on unbind.
 */
package se.alvotia.belarus.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class AdViewToolBarEx_ViewBinding implements Unbinder {
  private AdViewToolBarEx target;

  public AdViewToolBarEx_ViewBinding(AdViewToolBarEx target) {
    // With no separate source view, the toolbar itself is searched for its child views.
    this(target, target);
  }

  public AdViewToolBarEx_ViewBinding(AdViewToolBarEx target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here rather than
    // leaving the field null.
    target.mSendTipButton = Utils.findRequiredViewAsType(source, R.id.send_tip, "field 'mSendTipButton'", ImageView.class);
    target.tvReportAd = Utils.findRequiredViewAsType(source, R.id.report_ad, "field 'tvReportAd'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdViewToolBarEx target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendTipButton = null;
    target.tvReportAd = null;
    target.spinner = null;
    target.spinnerLayout = null;
  }
}
