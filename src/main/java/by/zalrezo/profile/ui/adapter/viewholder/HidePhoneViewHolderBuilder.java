/*
 * Declares the chainable setters that HidePhoneViewHolder_ implements for a hide-phone row. There
 * are two row-specific values, the ProfileFormItem.HidePhone data and a Listener, plus the base
 * model's id, layout and span settings and the bind, unbind and visibility callbacks.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for HidePhoneViewHolder_ models; each method returns the builder so calls can be
 * chained.
 */
public interface HidePhoneViewHolderBuilder {
  /**
   * Unlike listener, this value is compared by value in the model's equals, so its contents decide
   * whether two rows match.
   */
  HidePhoneViewHolderBuilder hidePhone(ProfileFormItem.HidePhone hidePhone);

  HidePhoneViewHolderBuilder listener(HidePhoneViewHolder.Listener listener);

  /**
   * Each id overload is passed to the base model's matching id method; the overloads differ only
   * in whether the id comes from longs, numbers or strings.
   */
  HidePhoneViewHolderBuilder id(long id);

  HidePhoneViewHolderBuilder id(Number... ids);

  HidePhoneViewHolderBuilder id(long id1, long id2);

  HidePhoneViewHolderBuilder id(CharSequence key);

  HidePhoneViewHolderBuilder id(CharSequence key1, CharSequence... keys2);

  HidePhoneViewHolderBuilder id(CharSequence key, long id);

  HidePhoneViewHolderBuilder layout(int layoutRes);

  HidePhoneViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  HidePhoneViewHolderBuilder onBind(
      OnModelBoundListener<HidePhoneViewHolder_, HidePhoneViewHolder.ViewHolder> listener);

  HidePhoneViewHolderBuilder onUnbind(
      OnModelUnboundListener<HidePhoneViewHolder_, HidePhoneViewHolder.ViewHolder> listener);

  HidePhoneViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HidePhoneViewHolder_, HidePhoneViewHolder.ViewHolder> listener);

  HidePhoneViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HidePhoneViewHolder_, HidePhoneViewHolder.ViewHolder> listener);
}
