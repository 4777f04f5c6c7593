/*
 * Connects an ad row holder to its layout. The constructor looks up each view by id in the
 * inflated row and stores it in the matching holder field, and unbind later sets those fields back
 * to null. Every lookup is required, so a layout that lacks any of these ids fails at bind time
 * with an error naming the field.
 */
package se.alvotia.belarus.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.FavoriteButton;

public class AdsAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private AdsAdapter.AdViewHolder target;

  public AdsAdapter$AdViewHolder_ViewBinding(AdsAdapter.AdViewHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.paramTitle = Utils.findRequiredViewAsType(source, R.id.param_title, "field 'paramTitle'", TextView.class);
    target.categoryAndRegionAndArea = Utils.findRequiredViewAsType(source, R.id.category_and_region_and_area, "field 'categoryAndRegionAndArea'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.priceNew = Utils.findRequiredViewAsType(source, R.id.price_new, "field 'priceNew'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star_button, "field 'star'", FavoriteButton.class);
    // Looked up as a plain View because the holder only changes its visibility.
    target.halvaView = Utils.findRequiredView(source, R.id.listing_halva_view, "field 'halvaView'");
    target.ribbonView = Utils.findRequiredViewAsType(source, R.id.ribbon, "field 'ribbonView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdsAdapter.AdViewHolder target = this.target;
    // A second unbind throws instead of doing nothing. The holder reference is dropped before its
    // fields are cleared, so this binding stops pointing at the holder's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.image = null;
    target.title = null;
    target.paramTitle = null;
    target.categoryAndRegionAndArea = null;
    target.date = null;
    target.priceNew = null;
    target.star = null;
    target.halvaView = null;
    target.ribbonView = null;
  }
}
