package by.zalrezo.adverts.design.viewholder;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for the mini general advert model. Every method returns the builder so calls can
 * be chained inside a controller.
 */
public interface AdvertMiniGeneralViewHolderBuilder {
  /**
   * @param id The model ID.
   */
  AdvertMiniGeneralViewHolderBuilder id(long id);

  /**
   * @param key Key used to generate the model ID.
   */
  AdvertMiniGeneralViewHolderBuilder id(CharSequence key);

  /**
   * @param key Key used to generate the model ID.
   * @param keys Other keys used to generate the model ID.
   */
  AdvertMiniGeneralViewHolderBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param id1 First value used to generate the model ID.
   * @param id2 Second value used to generate the model ID.
   */
  AdvertMiniGeneralViewHolderBuilder id(long id1, long id2);

  /**
   * @param value Values used to generate the model ID.
   */
  AdvertMiniGeneralViewHolderBuilder id(Number... value);

  /**
   * @param key Key used to generate the model ID.
   * @param id Value combined with the key to generate the model ID.
   */
  AdvertMiniGeneralViewHolderBuilder id(CharSequence key, long id);

  /**
   * @param layoutRes Layout resource to be loaded for view inflation
   */
  AdvertMiniGeneralViewHolderBuilder layout(int layoutRes);

  /**
   * Sets the listener called when the model is bound.
   */
  AdvertMiniGeneralViewHolderBuilder onBind(
      OnModelBoundListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * Sets the listener called when the model is unbound.
   */
  AdvertMiniGeneralViewHolderBuilder onUnbind(
      OnModelUnboundListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * Sets the listener called when the visible part of the model view changes.
   */
  AdvertMiniGeneralViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * Sets the listener called when the visibility state of the model view changes.
   */
  AdvertMiniGeneralViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * @param spanSizeOverrideCallback The callback that determines the span size.
   */
  AdvertMiniGeneralViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * These property setters are part of the fluent chain like the rest. showDivider exists only on
   * this builder and not on the VIP model.
   */
  AdvertMiniGeneralViewHolderBuilder advert(ListingAdvert advert);

  AdvertMiniGeneralViewHolderBuilder listener(AdvertMiniBaseViewHolder.Listener listener);

  AdvertMiniGeneralViewHolderBuilder ribbonDecorator(RibbonDecorator ribbonDecorator);

  AdvertMiniGeneralViewHolderBuilder showDivider(boolean showDivider);
}
