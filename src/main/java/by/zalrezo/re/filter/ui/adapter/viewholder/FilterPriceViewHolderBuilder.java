/*
 * Declares the chainable setters for a price filter row model. It has the same shape as the
 * multiselect builder but carries a FilterItem.Price and a FilterPriceViewHolder.Listener. Every
 * method returns the builder, so id, layout, span size, lifecycle listeners and the row's data can
 * all be set in one chain before the model is added to a controller.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FilterPriceViewHolderBuilder {
  /**
   * The id overloads take different mixes of numbers and strings, and Epoxy reduces each mix to
   * one long identity used to match the row across list updates.
   */
  FilterPriceViewHolderBuilder id(long id);

  FilterPriceViewHolderBuilder id(Number... ids);

  FilterPriceViewHolderBuilder id(long id1, long id2);

  FilterPriceViewHolderBuilder id(CharSequence key);

  FilterPriceViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  FilterPriceViewHolderBuilder id(CharSequence key, long id);

  FilterPriceViewHolderBuilder layout(int layoutRes);

  FilterPriceViewHolderBuilder onBind(
      OnModelBoundListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener);

  FilterPriceViewHolderBuilder onUnbind(
      OnModelUnboundListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener);

  FilterPriceViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener);

  FilterPriceViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener);

  FilterPriceViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Price data shown by the row, set alongside the listener that receives the row's callbacks.
   */
  FilterPriceViewHolderBuilder filterItem(FilterItem.Price filterItem);

  FilterPriceViewHolderBuilder listener(FilterPriceViewHolder.Listener listener);
}
