package by.zalrezo.settings.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a DividerViewHolder_
 */
public interface DividerViewHolderBuilder {
  /**
   * Set an id to use for this model.
   */
  DividerViewHolderBuilder id(long id);

  /**
   * Set an id to use for this model.
   */
  DividerViewHolderBuilder id(long id1, long id2);

  /**
   * Set an id to use for this model.
   */
  DividerViewHolderBuilder id(CharSequence key);

  /**
   * Set an id to use for this model.
   */
  DividerViewHolderBuilder id(CharSequence key1, long key2);

  /**
   * Set an id to use for this model.
   */
  DividerViewHolderBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Set an id to use for this model.
   */
  DividerViewHolderBuilder id(Number... ids);

  /**
   * Set a layout resource to use for this model.
   */
  DividerViewHolderBuilder layout(int layoutRes);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelBoundListener} that will be called when this model is bound to a view.
   */
  DividerViewHolderBuilder onBind(
      OnModelBoundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelBoundListener);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelUnboundListener} that will be called when this model is unbound from a view.
   */
  DividerViewHolderBuilder onUnbind(
      OnModelUnboundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelUnboundListener);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelVisibilityStateChangedListener} that will be called when this model's
   * visibility state changes.
   */
  DividerViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onVisibilityStateChanged);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelVisibilityChangedListener} that will be called when this model's visibility
   * changes.
   */
  DividerViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onVisibilityChanged);

  /**
   * Set a callback that tells epoxy what span size value to use.
   */
  DividerViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
