/*
 * Declares the fluent setters that configure a PromoBlocksViewHolder_ model. Each method returns
 * the builder so calls can chain, and PromoBlocksViewHolder_ implements them by returning itself.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.PromoItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface PromoBlocksViewHolderBuilder {
  PromoBlocksViewHolderBuilder listener(PromoBlocksViewHolder.Listener listener);

  PromoBlocksViewHolderBuilder items(List<? extends PromoItem> items);

  /**
   * The position is part of the model's equals and hashCode, so models that differ only in
   * position count as different content.
   */
  PromoBlocksViewHolderBuilder position(int position);

  PromoBlocksViewHolderBuilder id(long id);

  PromoBlocksViewHolderBuilder id(long id1, long id2);

  PromoBlocksViewHolderBuilder id(CharSequence key);

  PromoBlocksViewHolderBuilder id(CharSequence key, long id);

  PromoBlocksViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  PromoBlocksViewHolderBuilder id(Number... ids);

  PromoBlocksViewHolderBuilder layout(int layoutRes);

  PromoBlocksViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The four callbacks are typed to PromoBlocksViewHolder_ and its ViewHolder; the model stores
   * null as "no callback" and checks for it before firing.
   */
  PromoBlocksViewHolderBuilder onBind(OnModelBoundListener<PromoBlocksViewHolder_, PromoBlocksViewHolder.ViewHolder> onModelBoundListener);

  PromoBlocksViewHolderBuilder onUnbind(OnModelUnboundListener<PromoBlocksViewHolder_, PromoBlocksViewHolder.ViewHolder> onModelUnboundListener);

  PromoBlocksViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PromoBlocksViewHolder_, PromoBlocksViewHolder.ViewHolder> onModelVisibilityStateChangedListener);

  PromoBlocksViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PromoBlocksViewHolder_, PromoBlocksViewHolder.ViewHolder> onModelVisibilityChangedListener);
}
