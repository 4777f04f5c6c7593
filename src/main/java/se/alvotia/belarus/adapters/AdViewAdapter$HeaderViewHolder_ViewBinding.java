/*
 * Fills the view fields of a header holder from its inflated layout by id and type, and clears
 * them again in unbind. No click listeners are attached here, so unbind only has holder fields to
 * null.
 */
package se.alvotia.belarus.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.FavoriteButton;

public class AdViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    private AdViewAdapter.HeaderViewHolder target;

    public AdViewAdapter$HeaderViewHolder_ViewBinding(AdViewAdapter.HeaderViewHolder finder, View source) {
        this.target = finder;
        // headerSpace is looked up as a plain View, so no cast or type check happens for it.
        finder.headerSpace = Utils.findRequiredView(source, R.id.header_space, "field 'headerSpace'");
        finder.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        finder.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
        finder.priceNewView = Utils.findRequiredViewAsType(source, R.id.price_new, "field 'priceNewView'", TextView.class);
        finder.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameView'", TextView.class);
        finder.allUserAdsButton = Utils.findRequiredViewAsType(source, R.id.user_button, "field 'allUserAdsButton'", LinearLayout.class);
        finder.userIconView = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIconView'", ImageView.class);
        // The view is cast to FavoriteButton, so a layout with a different class at this id fails
        // here during binding rather than later.
        finder.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", FavoriteButton.class);
    }

    @Override
    public void unbind() {
        AdViewAdapter.HeaderViewHolder finder = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (finder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first is what sends any later unbind into the exception above.
            this.target = null;
            finder.headerSpace = null;
            finder.titleView = null;
            finder.dateView = null;
            finder.priceNewView = null;
            finder.userNameView = null;
            finder.allUserAdsButton = null;
            finder.userIconView = null;
            finder.btnFavorite = null;
        }
    }
}
