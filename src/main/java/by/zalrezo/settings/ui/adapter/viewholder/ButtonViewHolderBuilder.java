/*
 * Fluent setup for the button row's Epoxy model: each method sets one property and returns the
 * builder so calls can be chained. Besides the shared id, layout, span-override and
 * lifecycle-listener options, it carries the SettingsFormItem.Button to display and a
 * ButtonViewHolder.Listener. The listener types are bound to ButtonViewHolder_ and
 * ButtonViewHolder.ViewHolder, so callbacks receive the concrete model and holder.
 */
package by.zalrezo.settings.ui.adapter.viewholder;

import by.zalrezo.settings.ui.data.SettingsFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ButtonViewHolderBuilder {
  ButtonViewHolderBuilder button(SettingsFormItem.Button button);

  ButtonViewHolderBuilder id(long id);

  ButtonViewHolderBuilder id(long id1, long id2);

  ButtonViewHolderBuilder id(CharSequence key);

  ButtonViewHolderBuilder id(CharSequence key, long id);

  ButtonViewHolderBuilder id(CharSequence key, CharSequence... keys);

  ButtonViewHolderBuilder id(Number... ids);

  ButtonViewHolderBuilder layout(int layoutRes);

  /**
   * This is the row's own ButtonViewHolder.Listener, separate from the onBind and onUnbind
   * lifecycle listeners below.
   */
  ButtonViewHolderBuilder listener(ButtonViewHolder.Listener listener);

  ButtonViewHolderBuilder onBind(
      OnModelBoundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder>
          listener);

  ButtonViewHolderBuilder onUnbind(
      OnModelUnboundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder>
          listener);

  ButtonViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder>
          listener);

  ButtonViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder>
          listener);

  ButtonViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
