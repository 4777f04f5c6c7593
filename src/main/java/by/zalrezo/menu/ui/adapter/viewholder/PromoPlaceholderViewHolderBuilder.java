package by.zalrezo.menu.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on an instance of {@link
 * PromoPlaceholderViewHolder_}.
 */
public interface PromoPlaceholderViewHolderBuilder {

  /**
   * @param id The default item id.
   */
  PromoPlaceholderViewHolderBuilder id(long id);

  /**
   * @param key1 The key value for a compound key that uniquely identifies the item.
   */
  PromoPlaceholderViewHolderBuilder id(long key1, long key2);

  /**
   * @param id A String id for the item.
   */
  PromoPlaceholderViewHolderBuilder id(CharSequence id);

  /**
   * @param id A String id for the item.
   */
  PromoPlaceholderViewHolderBuilder id(CharSequence id, long subKeyId);

  /**
   * @param key1 .
   * @param others Other keys used to create the id.
   */
  PromoPlaceholderViewHolderBuilder id(CharSequence key1, CharSequence... others);

  /**
   * @param others Keys used to create the id.
   */
  PromoPlaceholderViewHolderBuilder id(Number... others);

  /**
   * Sets the layout resource this model inflates; the value is passed straight to the Epoxy base
   * model.
   */
  PromoPlaceholderViewHolderBuilder layout(int layoutRes);

  /**
   * The listener is invoked after the bind, with this model, its view holder and the adapter
   * position.
   */
  PromoPlaceholderViewHolderBuilder onBind(
      OnModelBoundListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener
  );

  PromoPlaceholderViewHolderBuilder onUnbind(
      OnModelUnboundListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener
  );

  /**
   * The listener receives the raw visibility state int before the base model handles it.
   */
  PromoPlaceholderViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener
  );

  PromoPlaceholderViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener
  );

  /**
   * Set a callback to override the span size for this model.
   */
  PromoPlaceholderViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
