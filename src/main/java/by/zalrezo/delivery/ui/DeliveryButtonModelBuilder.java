/*
 * Declares the chained setters for a DeliveryButton list model. Every method returns the builder,
 * so calls can be strung together: state and listener supply the button's data, while the id
 * overloads and the bind, unbind, visibility and span hooks pass through to Epoxy.
 */
package by.zalrezo.delivery.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DeliveryButtonModelBuilder {

    /**
     * The implementing model rejects null here and requires this call before it is added to a
     * controller.
     */
    DeliveryButtonModelBuilder state(DeliveryState state);

    DeliveryButtonModelBuilder listener(DeliveryCallback listener);

    DeliveryButtonModelBuilder id(CharSequence key);

    DeliveryButtonModelBuilder id(CharSequence key, long secondaryKey);

    DeliveryButtonModelBuilder id(long id);

    DeliveryButtonModelBuilder id(long id1, long id2);

    DeliveryButtonModelBuilder id(CharSequence id, CharSequence... otherIds);

    DeliveryButtonModelBuilder id(Number... ids);

    DeliveryButtonModelBuilder onBind(OnModelBoundListener<DeliveryButtonModel_, DeliveryButton> listener);

    DeliveryButtonModelBuilder onUnbind(OnModelUnboundListener<DeliveryButtonModel_, DeliveryButton> listener);

    DeliveryButtonModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryButtonModel_, DeliveryButton> listener);

    DeliveryButtonModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryButtonModel_, DeliveryButton> listener);

    /**
     * Lets a caller replace the span size; without it the implementing model fills the whole row.
     */
    DeliveryButtonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

}
