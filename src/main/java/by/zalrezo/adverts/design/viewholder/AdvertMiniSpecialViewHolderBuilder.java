package by.zalrezo.adverts.design.viewholder;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for the mini special advert model. Every method returns the builder so calls can
 * be chained inside a controller.
 */
public interface AdvertMiniSpecialViewHolderBuilder {
  /**
   * @param id The model ID.
   */
  AdvertMiniSpecialViewHolderBuilder id(long id);

  /**
   * @param key Key used to generate the model ID.
   */
  AdvertMiniSpecialViewHolderBuilder id(CharSequence key);

  /**
   * @param key Key used to generate the model ID.
   * @param keys Other keys used to generate the model ID.
   */
  AdvertMiniSpecialViewHolderBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param id1 First value used to generate the model ID.
   * @param id2 Second value used to generate the model ID.
   */
  AdvertMiniSpecialViewHolderBuilder id(long id1, long id2);

  /**
   * @param value Values used to generate the model ID.
   */
  AdvertMiniSpecialViewHolderBuilder id(Number... value);

  /**
   * @param key Key used to generate the model ID.
   * @param id Value combined with the key to generate the model ID.
   */
  AdvertMiniSpecialViewHolderBuilder id(CharSequence key, long id);

  /**
   * @param layoutRes Layout resource to be loaded for view inflation
   */
  AdvertMiniSpecialViewHolderBuilder layout(int layoutRes);

  /**
   * Sets the listener called when the model is bound.
   */
  AdvertMiniSpecialViewHolderBuilder onBind(
      OnModelBoundListener<AdvertMiniSpecialViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * Sets the listener called when the model is unbound.
   */
  AdvertMiniSpecialViewHolderBuilder onUnbind(
      OnModelUnboundListener<AdvertMiniSpecialViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * Sets the listener called when the visible part of the model view changes.
   */
  AdvertMiniSpecialViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvertMiniSpecialViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * Sets the listener called when the visibility state of the model view changes.
   */
  AdvertMiniSpecialViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvertMiniSpecialViewHolder_, AdvertMiniBaseViewHolder> listener);

  /**
   * @param spanSizeOverrideCallback The callback that determines the span size.
   */
  AdvertMiniSpecialViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * These property setters are part of the fluent chain like the rest. showDivider exists only on
   * this builder and not on the VIP model.
   */
  AdvertMiniSpecialViewHolderBuilder advert(ListingAdvert advert);

  AdvertMiniSpecialViewHolderBuilder listener(AdvertMiniBaseViewHolder.Listener listener);

  AdvertMiniSpecialViewHolderBuilder ribbonDecorator(RibbonDecorator ribbonDecorator);

  AdvertMiniSpecialViewHolderBuilder showDivider(boolean showDivider);
}
