/*
 * Declares the chainable setters for the listing advert model. Each method sets one value or one
 * id, layout or callback option and returns the builder, so calls can be strung together.
 * AdvertListingViewHolder_ implements it: the advert, listener and callback setters store the
 * value, and paddingTop and style go through superclass setters. The onBind, onUnbind and
 * visibility hooks receive that concrete model together with its AdvertHighlightViewHolder.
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
interface AdvertListingViewHolderBuilder {
    AdvertListingViewHolderBuilder advert(ListingAdvert advert);

    AdvertListingViewHolderBuilder listener(by.zalrezo.adverts.design.viewholder.AdvertListingViewHolder.Listener listener);

    AdvertListingViewHolderBuilder ribbonDecorator(RibbonDecorator ribbonDecorator);

    /**
     * The six id overloads take a long, a key, a key plus a long, two longs, several keys or
     * several numbers; the implementing class passes each to the matching super.id and returns
     * itself.
     */
    AdvertListingViewHolderBuilder id(long id);

    AdvertListingViewHolderBuilder id(CharSequence key);

    AdvertListingViewHolderBuilder id(CharSequence key, long id);

    AdvertListingViewHolderBuilder id(long id1, long id2);

    AdvertListingViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    AdvertListingViewHolderBuilder id(Number... ids);

    AdvertListingViewHolderBuilder layout(int layoutRes);

    AdvertListingViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * Implemented through setPaddingTop, and counted by value in the model's equals and hashCode.
     */
    AdvertListingViewHolderBuilder paddingTop(int paddingTop);

    AdvertListingViewHolderBuilder style(AdvertListingViewHolder.Style style);

    /**
     * The listener runs after the model is bound and before the post-bind state check, so changes
     * it makes to the model are caught by that check.
     */
    AdvertListingViewHolderBuilder onBind(OnModelBoundListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener);

    AdvertListingViewHolderBuilder onUnbind(OnModelUnboundListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener);

    AdvertListingViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener);

    AdvertListingViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener);
}
