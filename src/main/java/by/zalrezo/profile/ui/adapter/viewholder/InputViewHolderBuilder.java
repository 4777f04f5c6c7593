/*
 * Declares the chainable setters that InputViewHolder_ implements for an input row. The
 * row-specific values are a ProfileFormItem.Input and a Listener; the other setters cover the base
 * model's id, layout and span size and the bind, unbind and visibility callbacks.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for InputViewHolder_ models; each method returns the builder so calls can be
 * chained.
 */
public interface InputViewHolderBuilder {
  /**
   * The implementation stores this value under a mutation check, and the model's equals compares
   * it by value.
   */
  InputViewHolderBuilder input(ProfileFormItem.Input input);

  InputViewHolderBuilder listener(InputViewHolder.Listener listener);

  /**
   * The id overloads accept a long, two longs, numbers, strings, or a string with a long; the
   * implementation passes each to the base id method with the same arguments.
   */
  InputViewHolderBuilder id(long id);

  InputViewHolderBuilder id(Number... ids);

  InputViewHolderBuilder id(long id1, long id2);

  InputViewHolderBuilder id(CharSequence key);

  InputViewHolderBuilder id(CharSequence key1, CharSequence... keys2);

  InputViewHolderBuilder id(CharSequence key, long id);

  InputViewHolderBuilder layout(int layoutRes);

  InputViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  InputViewHolderBuilder onBind(
      OnModelBoundListener<InputViewHolder_, InputViewHolder.ViewHolder> listener);

  InputViewHolderBuilder onUnbind(
      OnModelUnboundListener<InputViewHolder_, InputViewHolder.ViewHolder> listener);

  InputViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputViewHolder_, InputViewHolder.ViewHolder> listener);

  InputViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InputViewHolder_, InputViewHolder.ViewHolder> listener);
}
