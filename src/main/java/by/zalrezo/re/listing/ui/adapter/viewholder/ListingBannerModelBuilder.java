/*
 * Declares the chained-setter contract for building the listing banner list model. It covers
 * listener hooks for bind, unbind and visibility events, several ways to form the item id, the
 * layout, span sizing, and the banner's own inputs. Every method returns the builder, so a model
 * can be configured in one chained expression.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder;

import by.zalrezo.re.banner.helper.ListingBannerHelper;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ListingBannerModelBuilder {

    ListingBannerModelBuilder onBind(
            OnModelBoundListener<ListingBannerModel_, ListingBannerHolder> onModelBoundListener
    );

    ListingBannerModelBuilder onUnbind(
            OnModelUnboundListener<ListingBannerModel_, ListingBannerHolder> onModelUnboundListener
    );

    ListingBannerModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ListingBannerModel_, ListingBannerHolder> onModelVisibilityStateChangedListener
    );

    ListingBannerModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ListingBannerModel_, ListingBannerHolder> onModelVisibilityChangedListener
    );

    /**
     * The id overloads are different ways to key the model. Epoxy uses the resulting id to match
     * items across list updates, so each banner needs an id that is unique and stable.
     */
    ListingBannerModelBuilder id(long id);

    ListingBannerModelBuilder id(long id, long id2);

    ListingBannerModelBuilder id(CharSequence key);

    ListingBannerModelBuilder id(CharSequence key, long id);

    ListingBannerModelBuilder id(CharSequence key, CharSequence... keys);

    ListingBannerModelBuilder id(Number... ids);

    ListingBannerModelBuilder layout(int layoutRes);

    ListingBannerModelBuilder listingBannerHelper(ListingBannerHelper listingBannerHelper);

    ListingBannerModelBuilder blockId(String blockId);

    ListingBannerModelBuilder showDivider(boolean showDivider);

    ListingBannerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
