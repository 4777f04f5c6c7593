/*
 * Declares the chainable setters for NumberedInfoModel_, each returning the builder so calls can
 * be strung together. It covers the Epoxy id variants, layout, bind and unbind callbacks,
 * visibility callbacks typed to NumberedInfoModel_ and NumberedInfoHolder, span sizing, and the
 * two content properties infoText and useDivider.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link NumberedInfoModel_}
 */
public interface NumberedInfoModelBuilder {

    NumberedInfoModelBuilder id(long id);

    NumberedInfoModelBuilder id(long id1, long id2);

    NumberedInfoModelBuilder id(CharSequence key);

    NumberedInfoModelBuilder id(CharSequence key, long id);

    /**
     * The id overloads combine keys or numbers into one model id; Epoxy diffs models by id, so
     * each model needs a stable id that is unique within its controller.
     */
    NumberedInfoModelBuilder id(CharSequence key, CharSequence... otherKeys);

    NumberedInfoModelBuilder id(Number... otherIds);

    NumberedInfoModelBuilder layout(int id);

    NumberedInfoModelBuilder onBind(OnModelBoundListener<NumberedInfoModel_, NumberedInfoHolder> listener);

    NumberedInfoModelBuilder onUnbind(OnModelUnboundListener<NumberedInfoModel_, NumberedInfoHolder> listener);

    NumberedInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NumberedInfoModel_, NumberedInfoHolder> listener);

    NumberedInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NumberedInfoModel_, NumberedInfoHolder> listener);

    NumberedInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Only infoText and useDivider carry item content; the other setters configure identity,
     * layout and callbacks.
     */
    NumberedInfoModelBuilder infoText(String infoText);

    NumberedInfoModelBuilder useDivider(boolean useDivider);
}
