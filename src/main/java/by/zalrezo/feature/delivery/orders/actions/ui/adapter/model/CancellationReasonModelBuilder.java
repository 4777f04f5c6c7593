/*
 * Declares the chainable setters a controller calls to configure a cancellation reason row.
 * CancellationReasonModel_ implements each one by returning itself, so calls can be strung
 * together before the model is added. Most methods mirror Epoxy's common model options: id,
 * layout, lifecycle and visibility listeners, and span size. The last three carry the row's own
 * state.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model;

import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * A builder interface to generate {@link CancellationReasonModel_}.
 */
public interface CancellationReasonModelBuilder {
  /**
   * All six id overloads set one id on the model, and whichever is called last decides it.
   */
  CancellationReasonModelBuilder id(long id);

  CancellationReasonModelBuilder id(long id1, long id2);

  CancellationReasonModelBuilder id(CharSequence key);

  CancellationReasonModelBuilder id(CharSequence key, long id);

  CancellationReasonModelBuilder id(CharSequence key, CharSequence... keys);

  CancellationReasonModelBuilder id(Number... ids);

  CancellationReasonModelBuilder layout(int layoutRes);

  CancellationReasonModelBuilder onBind(OnModelBoundListener<CancellationReasonModel_, CancellationReasonHolder> listener);

  CancellationReasonModelBuilder onUnbind(OnModelUnboundListener<CancellationReasonModel_, CancellationReasonHolder> listener);

  CancellationReasonModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CancellationReasonModel_, CancellationReasonHolder> listener);

  CancellationReasonModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CancellationReasonModel_, CancellationReasonHolder> listener);

  CancellationReasonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * In CancellationReasonModel_ the reason and the checked flag count in equals and hashCode, but
   * the listener set below does not, so replacing only the listener does not make two models
   * differ.
   */
  CancellationReasonModelBuilder cancellationReason(CancellationReason cancellationReason);

  CancellationReasonModelBuilder isChecked(boolean isChecked);

  CancellationReasonModelBuilder listener(CancellationReasonModel.Listener listener);

}
