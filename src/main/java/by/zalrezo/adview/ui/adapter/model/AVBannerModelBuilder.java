/*
 * Declares chained setters for a banner row model. Each returns the builder, and AVBannerModel_
 * implements them by storing the value and returning itself.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.re.banner.helper.AvBannerHelper;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AVBannerModelBuilder {

    AVBannerModelBuilder advert(AdvertAV advert);

    /**
     * Sets the banner helper for the row. AVBannerModel_ compares it with its own equals and
     * hashCode, so a helper not equal to the previous one makes the model differ.
     */
    AVBannerModelBuilder avBannerHelper(AvBannerHelper avBannerHelper);


    /**
     * The four lifecycle callbacks are typed to AVBannerModel_ and BannerHolder, so each callback
     * receives the concrete model and its holder.
     */
    AVBannerModelBuilder onBind(OnModelBoundListener<AVBannerModel_, BannerHolder> listener);


    AVBannerModelBuilder onUnbind(OnModelUnboundListener<AVBannerModel_, BannerHolder> listener);


    AVBannerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AVBannerModel_, BannerHolder> listener);


    AVBannerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AVBannerModel_, BannerHolder> listener);

    AVBannerModelBuilder id(long id);

    AVBannerModelBuilder id(long id1, long id2);

    AVBannerModelBuilder id(CharSequence key);

    AVBannerModelBuilder id(CharSequence key, long id);

    AVBannerModelBuilder id(CharSequence key1, CharSequence... key2);

    AVBannerModelBuilder id(Number... ids);

    AVBannerModelBuilder layout(int layoutRes);

    AVBannerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
