/*
 * Declares the chained setters used to configure a button entry of the profile form: its data, its
 * Listener, the id overloads, layout, span size and four lifecycle callbacks. Every method returns
 * the builder so calls can chain, and ButtonViewHolder_ implements it with its own type as the
 * return type.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ButtonViewHolderBuilder {
  /**
   * In ButtonViewHolder_ this value takes part in equals and hashCode, so it must be set before
   * the model is added to a controller.
   */
  ButtonViewHolderBuilder button(ProfileFormItem.Button button);

  ButtonViewHolderBuilder listener(ButtonViewHolder.Listener listener);

  ButtonViewHolderBuilder id(long id);

  ButtonViewHolderBuilder id(Number... ids);

  ButtonViewHolderBuilder id(long id1, long id2);

  ButtonViewHolderBuilder id(CharSequence key);

  ButtonViewHolderBuilder id(CharSequence key1, CharSequence... keys2);

  ButtonViewHolderBuilder id(CharSequence key, long id);

  ButtonViewHolderBuilder layout(int layoutRes);

  ButtonViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The callback types name ButtonViewHolder_ and its ViewHolder, so a callback receives the
   * concrete model rather than this interface.
   */
  ButtonViewHolderBuilder onBind(
      OnModelBoundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener);

  ButtonViewHolderBuilder onUnbind(
      OnModelUnboundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener);

  ButtonViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener);

  ButtonViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener);
}
