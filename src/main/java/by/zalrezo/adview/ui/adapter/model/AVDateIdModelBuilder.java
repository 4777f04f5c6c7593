package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for the {@link AVDateIdModel} class.
 */
public interface AVDateIdModelBuilder {
  /**
   * The id overloads all set the one stable id that Epoxy uses to match models across builds.
   */
  AVDateIdModelBuilder id(long id);

  AVDateIdModelBuilder id(long id1, long id2);

  AVDateIdModelBuilder id(CharSequence key);

  AVDateIdModelBuilder id(CharSequence key, long id);

  AVDateIdModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AVDateIdModelBuilder id(Number... ids);

  /**
   * Sets the layout resource that the model inflates.
   */
  AVDateIdModelBuilder layout(int layoutRes);

  /**
   * Set an {@link OnModelBoundListener} that will be called along with {@link
   * EpoxyModel#bind(Object)}.
   */
  AVDateIdModelBuilder onBind(OnModelBoundListener<AVDateIdModel_, DateIdHolder> listener);

  /**
   * Set an {@link OnModelUnboundListener} that will be called along with {@link
   * EpoxyModel#unbind(Object)}.
   */
  AVDateIdModelBuilder onUnbind(OnModelUnboundListener<AVDateIdModel_, DateIdHolder> listener);

  /**
   * Set an {@link OnModelVisibilityStateChangedListener} that will be called along with {@link
   * EpoxyModel#onVisibilityStateChanged(int, Object)}.
   */
  AVDateIdModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AVDateIdModel_, DateIdHolder> listener);

  /**
   * Set an {@link OnModelVisibilityChangedListener} that will be called along with {@link
   * EpoxyModel#onVisibilityChanged(float, float, int, int, Object)}.
   */
  AVDateIdModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AVDateIdModel_, DateIdHolder> listener);

  /**
   * Sets the advert whose data this model shows; it takes part in equals, so a changed advert
   * rebinds the row.
   */
  AVDateIdModelBuilder advert(AdvertAV advert);

  /**
   * The callback decides how many grid spans this model's row takes.
   */
  AVDateIdModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
