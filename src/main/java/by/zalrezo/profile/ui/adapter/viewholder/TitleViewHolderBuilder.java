/*
 * Declares the chainable setters a controller uses to configure a TitleViewHolder model: layout,
 * lifecycle callbacks, the title content, the id overloads and span size. Each method returns the
 * builder so calls can be chained, and TitleViewHolder_ implements all of them.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link TitleViewHolder}.
 */
public interface TitleViewHolderBuilder {
  /**
   * Set the layout for this model
   */
  TitleViewHolderBuilder layout(int layoutRes);

  /**
   * The callback types are bound to TitleViewHolder_, so listeners receive the concrete model
   * together with its holder.
   */
  TitleViewHolderBuilder onBind(
      OnModelBoundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener
  );

  TitleViewHolderBuilder onUnbind(
      OnModelUnboundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener
  );

  TitleViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener
  );

  TitleViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener
  );

  /**
   * The title is the only content field, and it is what changes the model's equality.
   */
  TitleViewHolderBuilder title(ProfileFormItem.Title title);

  /**
   * These id overloads mirror the ones on EpoxyModel and let a key be given as numbers, strings or
   * a mix of both.
   */
  TitleViewHolderBuilder id(long id);

  TitleViewHolderBuilder id(long id1, long id2);

  TitleViewHolderBuilder id(CharSequence key);

  TitleViewHolderBuilder id(CharSequence key1, CharSequence... keys2);

  TitleViewHolderBuilder id(CharSequence key, long id);

  TitleViewHolderBuilder id(Number... ids);

  TitleViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
