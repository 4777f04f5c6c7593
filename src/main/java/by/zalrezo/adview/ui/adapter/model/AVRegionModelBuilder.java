/*
 * A chaining contract for building a region row: it sets the advert, the id, the layout, the span
 * size and four listener types, and each setter returns the builder.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AVRegionModelBuilder {
  /**
   * The only data setter in this contract; the advert feeds into equality in the model that
   * implements it.
   */
  AVRegionModelBuilder advert(AdvertAV advert);

  AVRegionModelBuilder id(long id);

  AVRegionModelBuilder id(Number... ids);

  AVRegionModelBuilder id(long id1, long id2);

  AVRegionModelBuilder id(CharSequence key);

  AVRegionModelBuilder id(CharSequence key1, CharSequence... keys);

  AVRegionModelBuilder id(CharSequence key, long id);

  AVRegionModelBuilder layout(int layoutRes);

  /**
   * The listener types are bound to AVRegionModel_ and RegionHolder, so callbacks get the concrete
   * model and holder without casting.
   */
  AVRegionModelBuilder onBind(
      OnModelBoundListener<AVRegionModel_, RegionHolder> listener);

  AVRegionModelBuilder onUnbind(
      OnModelUnboundListener<AVRegionModel_, RegionHolder> listener);

  AVRegionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVRegionModel_, RegionHolder> listener);

  AVRegionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVRegionModel_, RegionHolder> listener);

  AVRegionModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
