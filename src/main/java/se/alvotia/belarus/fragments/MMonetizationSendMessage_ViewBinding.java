/*
 * Binds the SMS payment screen's views onto the fragment's package-visible fields, one per
 * @BindView there. The constructor finds each view by id under the given root and throws if a view
 * is missing or has the wrong type. unbind nulls the same seven fields so the fragment stops
 * holding the view tree. Because it also clears target, a second unbind throws
 * IllegalStateException.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MMonetizationSendMessage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private MMonetizationSendMessage target;

  public MMonetizationSendMessage_ViewBinding(MMonetizationSendMessage target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.makeSMS = Utils.findRequiredViewAsType(source, R.id.make_sms_button, "field 'makeSMS'", Button.class);
    target.mPaidButtonView = Utils.findRequiredViewAsType(source, R.id.paid, "field 'mPaidButtonView'", Button.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.prefix = Utils.findRequiredViewAsType(source, R.id.prefix, "field 'prefix'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    MMonetizationSendMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.makeSMS = null;
    target.mPaidButtonView = null;
    target.number = null;
    target.code = null;
    target.prefix = null;
    target.price = null;
  }
}
