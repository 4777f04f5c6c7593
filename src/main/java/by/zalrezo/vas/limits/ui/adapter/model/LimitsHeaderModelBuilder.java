/*
 * Declares the chainable setters that configure a limits header list item: lifecycle and
 * visibility callbacks, an info-click action, an identity, a layout and a grid span. Each setter
 * returns the builder so calls can be chained, and LimitsHeaderModel_ supplies the implementation.
 */
package by.zalrezo.vas.limits.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LimitsHeaderModelBuilder {
    LimitsHeaderModelBuilder onBind(
            OnModelBoundListener<LimitsHeaderModel_, LimitsHeaderHolder> listener);

    LimitsHeaderModelBuilder onUnbind(
            OnModelUnboundListener<LimitsHeaderModel_, LimitsHeaderHolder> listener);

    LimitsHeaderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LimitsHeaderModel_, LimitsHeaderHolder> listener);

    LimitsHeaderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LimitsHeaderModel_, LimitsHeaderHolder> listener);

    /**
     * The action takes no arguments and returns Unit, so a Kotlin lambda with no parameters fits
     * here.
     */
    LimitsHeaderModelBuilder limitsInfoClickListener(
            Function0<Unit> limitsInfoClickListener);

    LimitsHeaderModelBuilder id(
            long id);

    LimitsHeaderModelBuilder id(
            long id1,
            long id2);

    LimitsHeaderModelBuilder id(
            CharSequence key);

    LimitsHeaderModelBuilder id(
            CharSequence key,
            long id);

    /**
     * Combines one key with any number of further keys into a single identity; the id overloads
     * differ only in the kinds of value they accept.
     */
    LimitsHeaderModelBuilder id(
            CharSequence key,
            CharSequence... other);

    LimitsHeaderModelBuilder id(
            Number... ids);

    LimitsHeaderModelBuilder layout(
            int layoutRes);

    LimitsHeaderModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
