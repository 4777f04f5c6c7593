/*
 * Declares the chainable setters a controller uses on CancellationReasonTextInputModel_, whose
 * implementations return the model itself so calls can be chained before it is added. Apart from
 * Epoxy's shared id, layout, lifecycle-listener and span-size options, the only row-specific
 * setter is the one for the Listener that receives the typed reason.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * A builder interface to generate {@link CancellationReasonTextInputModel_}.
 */
public interface CancellationReasonTextInputModelBuilder {
  /**
   * All six id overloads set one id on the model, and whichever is called last decides it.
   */
  CancellationReasonTextInputModelBuilder id(long id);

  CancellationReasonTextInputModelBuilder id(long id1, long id2);

  CancellationReasonTextInputModelBuilder id(CharSequence key);

  CancellationReasonTextInputModelBuilder id(CharSequence key, long id);

  CancellationReasonTextInputModelBuilder id(CharSequence key, CharSequence... keys);

  CancellationReasonTextInputModelBuilder id(Number... ids);

  CancellationReasonTextInputModelBuilder layout(int layoutRes);

  CancellationReasonTextInputModelBuilder onBind(OnModelBoundListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener);

  CancellationReasonTextInputModelBuilder onUnbind(OnModelUnboundListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener);

  CancellationReasonTextInputModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener);

  CancellationReasonTextInputModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener);

  CancellationReasonTextInputModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * CancellationReasonTextInputModel_ leaves this listener out of equals and hashCode, so changing
   * it alone does not make Epoxy see a different row.
   */
  CancellationReasonTextInputModelBuilder listener(CancellationReasonTextInputModel.Listener listener);

}
