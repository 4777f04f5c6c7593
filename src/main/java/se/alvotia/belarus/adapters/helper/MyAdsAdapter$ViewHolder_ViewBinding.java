/*
 * Binds the row views of a MyAdsAdapter.ViewHolder to its fields from an inflated item view, and
 * lets them be released later. The constructor looks up each view by id in the source view and
 * assigns it to the matching holder field. unbind nulls those same fields and works only once,
 * because it also clears the stored holder reference.
 */
package se.alvotia.belarus.adapters.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.ButtonWithImageEx;
import se.alvotia.belarus.component.CounterViewEx;
import se.alvotia.belarus.component.InfoButtonEx;

public class MyAdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and nulled by the first
   * unbind call, which is how a second unbind is detected.
   */
  private MyAdsAdapter.ViewHolder target;

  /**
   * Every lookup is required: if an id is absent from source, or the view found is not of the
   * requested class, the lookup throws, and the string argument names the holder field in that
   * error. Lookups run in this order, so a failure aborts partway with the earlier fields already
   * assigned.
   */
  public MyAdsAdapter$ViewHolder_ViewBinding(MyAdsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.priceNewView = Utils.findRequiredViewAsType(source, R.id.price_new, "field 'priceNewView'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusLine = Utils.findRequiredViewAsType(source, R.id.status_line, "field 'statusLine'", ImageView.class);
    target.buttonActivationAndBumping = Utils.findRequiredViewAsType(source, R.id.button_activation, "field 'buttonActivationAndBumping'", ButtonWithImageEx.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", CounterViewEx.class);
    target.phoneViews = Utils.findRequiredViewAsType(source, R.id.phone_views, "field 'phoneViews'", CounterViewEx.class);
    target.favourites = Utils.findRequiredViewAsType(source, R.id.favourites, "field 'favourites'", CounterViewEx.class);
    target.statisticsPanel = Utils.findRequiredViewAsType(source, R.id.statistics_panel, "field 'statisticsPanel'", LinearLayout.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.vgUpselling = Utils.findRequiredViewAsType(source, R.id.vg_upselling, "field 'vgUpselling'", ViewGroup.class);
    target.btnManage = Utils.findRequiredViewAsType(source, R.id.btn_manage, "field 'btnManage'", Button.class);
    target.btnPromote = Utils.findRequiredViewAsType(source, R.id.btn_promote, "field 'btnPromote'", Button.class);
    target.vipBadge = Utils.findRequiredViewAsType(source, R.id.vip_badge, "field 'vipBadge'", TextView.class);
    target.ribbonView = Utils.findRequiredViewAsType(source, R.id.ribbon, "field 'ribbonView'", TextView.class);
    // These fields are plain View, so they are fetched without a type check; only the presence of
    // the id is required.
    target.installmentContainer = Utils.findRequiredView(source, R.id.installmentContainer, "field 'installmentContainer'");
    target.btnManagerProgress = Utils.findRequiredView(source, R.id.btnManageProgress, "field 'btnManagerProgress'");
    target.btnPromoteProgress = Utils.findRequiredView(source, R.id.btnPromoteProgress, "field 'btnPromoteProgress'");
    target.btnPromoteContainer = Utils.findRequiredView(source, R.id.btnPromoteContainer, "field 'btnPromoteContainer'");
    target.btnProlongContainer = Utils.findRequiredView(source, R.id.btnProlongContainer, "field 'btnProlongContainer'");
    target.btnProlong = Utils.findRequiredView(source, R.id.btn_prolong, "field 'btnProlong'");
    target.prolongInfo = Utils.findRequiredView(source, R.id.prolong_info, "field 'prolongInfo'");
    target.manageButton = Utils.findRequiredViewAsType(source, R.id.manageButton, "field 'manageButton'", InfoButtonEx.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and cleared before the fields are nulled, so a second
    // unbind sees null and throws IllegalStateException instead of clearing again.
    MyAdsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, so the holder no longer references the
    // row's views and reading any of them afterwards yields null.
    target.title = null;
    target.image = null;
    target.date = null;
    target.priceNewView = null;
    target.status = null;
    target.statusLine = null;
    target.buttonActivationAndBumping = null;
    target.views = null;
    target.phoneViews = null;
    target.favourites = null;
    target.statisticsPanel = null;
    target.spinnerLayout = null;
    target.spinner = null;
    target.cardView = null;
    target.vgUpselling = null;
    target.btnManage = null;
    target.btnPromote = null;
    target.vipBadge = null;
    target.ribbonView = null;
    target.installmentContainer = null;
    target.btnManagerProgress = null;
    target.btnPromoteProgress = null;
    target.btnPromoteContainer = null;
    target.btnProlongContainer = null;
    target.btnProlong = null;
    target.prolongInfo = null;
    target.manageButton = null;
  }
}
