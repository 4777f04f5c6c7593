/*
 * Lists the chainable setters that DeliveryOrderModel_ implements for adding an order row to an
 * Epoxy list. Each one returns the builder, so the id, layout, callbacks and row data can be set
 * in one expression.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model;

import by.zalrezo.feature.delivery.orders.content.interactor.Type;
import by.zalrezo.feature.delivery.orders.content.model.OrderItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link DeliveryOrderModel_}.
 */
public interface DeliveryOrderModelBuilder {

  /**
   * All six id overloads set the one model id, built from numbers, strings or both.
   */
  DeliveryOrderModelBuilder id(long id);

  DeliveryOrderModelBuilder id(long id1, long id2);

  DeliveryOrderModelBuilder id(CharSequence key);

  DeliveryOrderModelBuilder id(CharSequence key, long id);

  DeliveryOrderModelBuilder id(CharSequence key, CharSequence... keys);

  DeliveryOrderModelBuilder id(Number... ids);

  DeliveryOrderModelBuilder layout(int layoutRes);

  DeliveryOrderModelBuilder onBind(OnModelBoundListener<DeliveryOrderModel_, DeliveryOrderHolder> listener);

  DeliveryOrderModelBuilder onUnbind(
      OnModelUnboundListener<DeliveryOrderModel_, DeliveryOrderHolder> listener);

  DeliveryOrderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryOrderModel_, DeliveryOrderHolder> listener);

  DeliveryOrderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryOrderModel_, DeliveryOrderHolder> listener);

  DeliveryOrderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The last three setters carry the row's data: the participant type, the OrderItem shown and the
   * row's listener. The methods above are common to Epoxy models.
   */
  DeliveryOrderModelBuilder participantType(Type participantType);

  DeliveryOrderModelBuilder orderItem(OrderItem orderItem);

  DeliveryOrderModelBuilder listener(DeliveryOrderModel.Listener listener);
}
