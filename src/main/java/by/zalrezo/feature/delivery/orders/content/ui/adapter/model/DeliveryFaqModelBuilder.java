/*
 * Lists the chainable setters that DeliveryFaqModel_ implements for adding a FAQ row to an Epoxy
 * list. Every method returns the builder, so a caller can set the id, layout, callbacks and data
 * in one expression before adding the model to a controller.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model;

import by.zalrezo.feature.delivery.orders.content.interactor.Type;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link DeliveryFaqModel_}.
 */
public interface DeliveryFaqModelBuilder {

  DeliveryFaqModelBuilder id(long id);

  DeliveryFaqModelBuilder id(long id1, long id2);

  DeliveryFaqModelBuilder id(CharSequence key);

  DeliveryFaqModelBuilder id(CharSequence key, long id);

  /**
   * The id overloads all set the one model id, built from numbers, strings or a mix of both.
   */
  DeliveryFaqModelBuilder id(CharSequence key, CharSequence... keys);

  DeliveryFaqModelBuilder id(Number... ids);

  DeliveryFaqModelBuilder layout(int layoutRes);

  DeliveryFaqModelBuilder onBind(OnModelBoundListener<DeliveryFaqModel_, DeliveryFaqHolder> listener);

  DeliveryFaqModelBuilder onUnbind(
      OnModelUnboundListener<DeliveryFaqModel_, DeliveryFaqHolder> listener);

  DeliveryFaqModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryFaqModel_, DeliveryFaqHolder> listener);

  DeliveryFaqModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryFaqModel_, DeliveryFaqHolder> listener);

  DeliveryFaqModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * participantType and listener are the row's own values; the methods above are common to Epoxy
   * models in general.
   */
  DeliveryFaqModelBuilder participantType(Type participantType);

  DeliveryFaqModelBuilder listener(DeliveryFaqModel.Listener listener);
}
