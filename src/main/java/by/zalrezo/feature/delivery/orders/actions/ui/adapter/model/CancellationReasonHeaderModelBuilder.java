/*
 * Chainable setters for the header row model. Each one returns the builder, so calls can chain
 * inside the controller's DSL block, as in cancellationReasonHeader { id("header") }. The header
 * carries no data of its own, so the builder covers only identity, layout, lifecycle callbacks and
 * span size.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * A builder interface to generate {@link CancellationReasonHeaderModel_}.
 */
public interface CancellationReasonHeaderModelBuilder {
  /**
   * Each id overload sets the model's single Epoxy id; they differ only in how that id is formed
   * from numbers and strings.
   */
  CancellationReasonHeaderModelBuilder id(long id);

  CancellationReasonHeaderModelBuilder id(long id1, long id2);

  CancellationReasonHeaderModelBuilder id(CharSequence key);

  CancellationReasonHeaderModelBuilder id(CharSequence key, long id);

  CancellationReasonHeaderModelBuilder id(CharSequence key, CharSequence... keys);

  CancellationReasonHeaderModelBuilder id(Number... ids);

  /**
   * Replaces the layout the model would otherwise inflate.
   */
  CancellationReasonHeaderModelBuilder layout(int layoutRes);

  /**
   * Setting a callback replaces any callback set before; only one of each kind is kept.
   */
  CancellationReasonHeaderModelBuilder onBind(OnModelBoundListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener);

  CancellationReasonHeaderModelBuilder onUnbind(OnModelUnboundListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener);

  CancellationReasonHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener);

  CancellationReasonHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener);

  /**
   * Lets the row take a span other than the default in a grid layout.
   */
  CancellationReasonHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
