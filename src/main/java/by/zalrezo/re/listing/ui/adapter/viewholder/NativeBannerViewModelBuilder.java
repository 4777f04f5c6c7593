/*
 * Declares the chained-builder contract for a native banner list model whose holder is the nested
 * NativeBannerHolder. It covers listener hooks for bind, unbind and visibility events, id and
 * layout setup, span sizing, and the banner's content inputs. Each method returns the builder
 * itself, so a model can be configured in one chained expression.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder;

import by.zalrezo.re.banner.helper.NativeBannerHelper;
import by.zalrezo.re.listing.ui.data.ListingItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NativeBannerViewModelBuilder {

    NativeBannerViewModelBuilder onBind(
            OnModelBoundListener<NativeBannerViewModel_, NativeBannerViewModel.NativeBannerHolder> onModelBoundListener
    );

    NativeBannerViewModelBuilder onUnbind(
            OnModelUnboundListener<NativeBannerViewModel_, NativeBannerViewModel.NativeBannerHolder> onModelUnboundListener
    );

    NativeBannerViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<NativeBannerViewModel_, NativeBannerViewModel.NativeBannerHolder> onModelVisibilityStateChangedListener
    );

    NativeBannerViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<NativeBannerViewModel_, NativeBannerViewModel.NativeBannerHolder> onModelVisibilityChangedListener
    );

    /**
     * The id overloads let the caller key the model from numbers or text. The resulting id is what
     * Epoxy uses to match the same banner across list updates.
     */
    NativeBannerViewModelBuilder id(long id);

    NativeBannerViewModelBuilder id(long id, long id2);

    NativeBannerViewModelBuilder id(CharSequence key);

    NativeBannerViewModelBuilder id(CharSequence key, long id);

    NativeBannerViewModelBuilder id(CharSequence key, CharSequence... keys);

    NativeBannerViewModelBuilder id(Number... ids);

    NativeBannerViewModelBuilder layout(int layoutRes);

    /**
     * Content inputs are the banner entry from the listing data, the native banner helper and the
     * divider flag.
     */
    NativeBannerViewModelBuilder banner(ListingItem.BannerItem banner);

    NativeBannerViewModelBuilder nativeBannerHelper(NativeBannerHelper nativeBannerHelper);

    NativeBannerViewModelBuilder showDivider(boolean showDivider);

    NativeBannerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
