/*
 * A chaining contract for a responsibility row with no data setter, only the id, layout, span size
 * and listener options, each returning the builder.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AVResponsibilityModelBuilder {
  /**
   * The id overloads cover longs, numbers, char sequences and their mixes; every one returns the
   * builder so more calls can follow.
   */
  AVResponsibilityModelBuilder id(long id);

  AVResponsibilityModelBuilder id(Number... ids);

  AVResponsibilityModelBuilder id(long id1, long id2);

  AVResponsibilityModelBuilder id(CharSequence key);

  AVResponsibilityModelBuilder id(CharSequence key1, CharSequence... keys);

  AVResponsibilityModelBuilder id(CharSequence key, long id);

  AVResponsibilityModelBuilder layout(int layoutRes);

  /**
   * The listeners are typed to AVResponsibilityModel_ and BaseEpoxyHolder, so a callback gets that
   * model and holder directly.
   */
  AVResponsibilityModelBuilder onBind(
      OnModelBoundListener<AVResponsibilityModel_, BaseEpoxyHolder> listener);

  AVResponsibilityModelBuilder onUnbind(
      OnModelUnboundListener<AVResponsibilityModel_, BaseEpoxyHolder> listener);

  AVResponsibilityModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVResponsibilityModel_, BaseEpoxyHolder> listener);

  AVResponsibilityModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVResponsibilityModel_, BaseEpoxyHolder> listener);

  /**
   * The span size callback is passed to the model as given; the builder adds no logic of its own.
   */
  AVResponsibilityModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
