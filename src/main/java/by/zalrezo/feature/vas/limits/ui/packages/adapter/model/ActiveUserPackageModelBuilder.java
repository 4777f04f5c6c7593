/*
 * Declares the chainable setters a controller uses to configure an active-package row before
 * adding it. Each call returns the builder, so the id, layout, LimitPackage data and listener can
 * be set in one expression. The bound, unbound and visibility listeners are typed to
 * ActiveUserPackageModel_ and ActiveUserPackageHolder, so callbacks receive the concrete model and
 * holder.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model;

import by.zalrezo.feature.vas.limits.ui.data.LimitPackage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ActiveUserPackageModelBuilder {
    /**
     * The id overloads set the identity used to match this row across model rebuilds; combine two
     * numbers or several keys when one value cannot tell packages apart.
     */
    ActiveUserPackageModelBuilder id(long id);

    ActiveUserPackageModelBuilder id(long id1, long id2);

    ActiveUserPackageModelBuilder id(CharSequence key);

    ActiveUserPackageModelBuilder id(CharSequence key, long id);

    ActiveUserPackageModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ActiveUserPackageModelBuilder id(Number... ids);

    ActiveUserPackageModelBuilder layout(int layoutRes);

    ActiveUserPackageModelBuilder onBind(OnModelBoundListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelBoundListener);

    ActiveUserPackageModelBuilder onUnbind(OnModelUnboundListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelUnboundListener);

    ActiveUserPackageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelVisibilityChangedListener);

    ActiveUserPackageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelVisibilityStateChangedListener);

    ActiveUserPackageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * The package the row displays; ActiveUserPackageModel_ compares it with equals, so passing a
     * different package marks the row as changed.
     */
    ActiveUserPackageModelBuilder limitPackage(LimitPackage limitPackage);

    ActiveUserPackageModelBuilder listener(ActiveUserPackageModel.Listener listener);
}
