/*
 * Declares the chained setters for configuring a LimitsChooserHeaderModel row in an Epoxy list:
 * identity, layout, span size, and bind, unbind and visibility callbacks, each returning the
 * builder for chaining.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link LimitsChooserHeaderModel}.
 */
public interface LimitsChooserHeaderModelBuilder {
    /**
     * Numeric, text and mixed id overloads all end as one long id on the model; equal ids let
     * Epoxy's diffing treat two rows as the same item across rebuilds.
     */
    LimitsChooserHeaderModelBuilder id(long id);

    LimitsChooserHeaderModelBuilder id(long id1, long id2);

    LimitsChooserHeaderModelBuilder id(CharSequence key);

    LimitsChooserHeaderModelBuilder id(CharSequence key, long id);

    LimitsChooserHeaderModelBuilder id(CharSequence key1, CharSequence... key2);

    LimitsChooserHeaderModelBuilder id(Number... key);

    /**
     * Takes an Android layout resource id naming the view this row inflates.
     */
    LimitsChooserHeaderModelBuilder layout(int layoutRes);

    /**
     * The callbacks are typed on LimitsChooserHeaderModel_, which implements this interface, so
     * listeners receive that concrete class together with a BaseEpoxyHolder.
     */
    LimitsChooserHeaderModelBuilder onBind(
            OnModelBoundListener<LimitsChooserHeaderModel_, BaseEpoxyHolder> callback);

    LimitsChooserHeaderModelBuilder onUnbind(
            OnModelUnboundListener<LimitsChooserHeaderModel_, BaseEpoxyHolder> callback);

    LimitsChooserHeaderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LimitsChooserHeaderModel_, BaseEpoxyHolder> callback);

    LimitsChooserHeaderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LimitsChooserHeaderModel_, BaseEpoxyHolder> callback);

    /**
     * The callback sets how many spans the row covers in a grid layout.
     */
    LimitsChooserHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
