package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.PromoItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on an instance of {@link
 * PromoViewHolder_}.
 */
public interface PromoViewHolderBuilder {

  /**
   * @param id The default item id.
   */
  PromoViewHolderBuilder id(long id);

  /**
   * @param key1 The key value for a compound key that uniquely identifies the item.
   */
  PromoViewHolderBuilder id(long key1, long key2);

  /**
   * @param id A String id for the item.
   */
  PromoViewHolderBuilder id(CharSequence id);

  /**
   * @param id A String id for the item.
   */
  PromoViewHolderBuilder id(CharSequence id, long subKeyId);

  /**
   * @param key1 .
   * @param others Other keys used to create the id.
   */
  PromoViewHolderBuilder id(CharSequence key1, CharSequence... others);

  /**
   * @param others Keys used to create the id.
   */
  PromoViewHolderBuilder id(Number... others);

  PromoViewHolderBuilder layout(int layoutRes);

  PromoViewHolderBuilder onBind(
      OnModelBoundListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener);

  PromoViewHolderBuilder onUnbind(
      OnModelUnboundListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener);

  PromoViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener);

  PromoViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener);

  /**
   * Set a callback to override the span size for this model.
   */
  PromoViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Only whether a listener is set affects equality, so swapping one non-null listener for another
   * does not count as a model change.
   */
  PromoViewHolderBuilder listener(PromoViewHolder.Listener listener);

  /**
   * The block takes part in equals and hashCode by value, so a changed block makes Epoxy rebind
   * the row.
   */
  PromoViewHolderBuilder item(PromoItem.Block item);
}
