/*
 * Declares the chainable setters a controller uses to configure an inactive-package row, mirroring
 * the active-row builder. Every method returns the builder, so identity, layout, the LimitPackage
 * data and the InactiveUserPackageModel.Listener can be set in one expression before the model is
 * added. The lifecycle and visibility callbacks are typed to InactiveUserPackageModel_ and
 * InactiveUserPackageHolder.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model;

import by.zalrezo.feature.vas.limits.ui.data.LimitPackage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface InactiveUserPackageModelBuilder {
    /**
     * Identity overloads: they take one or two longs, a key with an optional number, several keys,
     * or any count of numbers, all identifying the same row across rebuilds.
     */
    InactiveUserPackageModelBuilder id(long id);

    InactiveUserPackageModelBuilder id(long id1, long id2);

    InactiveUserPackageModelBuilder id(CharSequence key);

    InactiveUserPackageModelBuilder id(CharSequence key, long id);

    InactiveUserPackageModelBuilder id(CharSequence key, CharSequence... otherKeys);

    InactiveUserPackageModelBuilder id(Number... ids);

    InactiveUserPackageModelBuilder layout(int layoutRes);

    /**
     * Callbacks registered here receive the concrete model and holder when the row is bound,
     * unbound or changes visibility.
     */
    InactiveUserPackageModelBuilder onBind(OnModelBoundListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelBoundListener);

    InactiveUserPackageModelBuilder onUnbind(OnModelUnboundListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelUnboundListener);

    InactiveUserPackageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelVisibilityChangedListener);

    InactiveUserPackageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelVisibilityStateChangedListener);

    /**
     * Lets a grid layout give this row a span width other than the default.
     */
    InactiveUserPackageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * The package whose data the inactive row displays.
     */
    InactiveUserPackageModelBuilder limitPackage(LimitPackage limitPackage);

    InactiveUserPackageModelBuilder listener(InactiveUserPackageModel.Listener listener);
}
