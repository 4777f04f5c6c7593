/*
 * Declares the chain of setters for an address row model. Every call returns the builder so
 * settings can be strung together, and AVAddressModel_ implements each one by storing the value
 * and returning itself.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AVAddressModelBuilder {

    /**
     * Sets the advert the row shows. AVAddressModel_ includes the advert in equals and hashCode,
     * so a model holding a different advert is unequal to one holding the old advert.
     */
    AVAddressModelBuilder advert(AdvertAV advert);

    AVAddressModelBuilder listener(AVAddressModel.Listener listener);

    AVAddressModelBuilder onBind(OnModelBoundListener<AVAddressModel_, AddressHolder> listener);

    AVAddressModelBuilder onUnbind(OnModelUnboundListener<AVAddressModel_, AddressHolder> listener);

    AVAddressModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AVAddressModel_, AddressHolder> listener);

    AVAddressModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AVAddressModel_, AddressHolder> listener);

    AVAddressModelBuilder id(long id);

    AVAddressModelBuilder id(long id1, long id2);

    AVAddressModelBuilder id(CharSequence key);

    AVAddressModelBuilder id(CharSequence key, long id);

    AVAddressModelBuilder id(CharSequence key1, CharSequence... key2);

    AVAddressModelBuilder id(Number... ids);

    AVAddressModelBuilder layout(int layoutRes);

    AVAddressModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
