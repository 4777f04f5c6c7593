/*
 * Declares the chainable setters for the VIP listing advert model, each returning the builder so
 * calls can be strung together. It offers the same advert, listener, ribbonDecorator, id, layout
 * and span options as AdvertListingViewHolderBuilder but has no paddingTop or style setters. Its
 * bind, unbind and visibility callbacks are typed on AdvertListingVipViewHolder_ and its
 * AdvertVipViewHolder.
 */
package by.zalrezo.adverts.design.viewholder;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public
interface AdvertListingVipViewHolderBuilder {
    AdvertListingVipViewHolderBuilder advert(ListingAdvert advert);

    /**
     * Takes the Listener nested in AdvertListingVipViewHolder, not the one used by the plain
     * listing builder.
     */
    AdvertListingVipViewHolderBuilder listener(by.zalrezo.adverts.design.viewholder.AdvertListingVipViewHolder.Listener listener);

    AdvertListingVipViewHolderBuilder ribbonDecorator(RibbonDecorator ribbonDecorator);

    /**
     * The id overloads accept a long, a key, a key plus a long, two longs, several keys or several
     * numbers.
     */
    AdvertListingVipViewHolderBuilder id(long id);

    AdvertListingVipViewHolderBuilder id(CharSequence key);

    AdvertListingVipViewHolderBuilder id(CharSequence key, long id);

    AdvertListingVipViewHolderBuilder id(long id1, long id2);

    AdvertListingVipViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    AdvertListingVipViewHolderBuilder id(Number... ids);

    AdvertListingVipViewHolderBuilder layout(int layoutRes);

    AdvertListingVipViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * The bound listener receives the VIP model and its AdvertVipViewHolder once binding
     * completes; onUnbind does the same on unbinding.
     */
    AdvertListingVipViewHolderBuilder onBind(OnModelBoundListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener);

    AdvertListingVipViewHolderBuilder onUnbind(OnModelUnboundListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener);

    AdvertListingVipViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener);

    AdvertListingVipViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener);
}
