/*
 * Declares the chainable setters for a multiselect filter row model. Every method returns the
 * builder so that calls can be strung together, and FilterMultiselectViewHolder_ implements each
 * one by returning itself. The id overloads key the row for Epoxy's diffing, while layout and
 * spanSizeOverride shape how the row is placed. The four listener setters hook bind, unbind and
 * visibility events, and filterItem and listener carry the row's data and callback.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FilterMultiselectViewHolderBuilder {
  FilterMultiselectViewHolderBuilder id(long id);

  FilterMultiselectViewHolderBuilder id(Number... ids);

  FilterMultiselectViewHolderBuilder id(long id1, long id2);

  FilterMultiselectViewHolderBuilder id(CharSequence key);

  FilterMultiselectViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  FilterMultiselectViewHolderBuilder id(CharSequence key, long id);

  FilterMultiselectViewHolderBuilder layout(int layoutRes);

  FilterMultiselectViewHolderBuilder onBind(
      OnModelBoundListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener);

  FilterMultiselectViewHolderBuilder onUnbind(
      OnModelUnboundListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener);

  FilterMultiselectViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener);

  FilterMultiselectViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener);

  FilterMultiselectViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Holds the multiselect data the row shows. The model compares it with equals, so a new item
   * equal to the old one does not count as a change.
   */
  FilterMultiselectViewHolderBuilder filterItem(FilterItem.Multiselect filterItem);

  FilterMultiselectViewHolderBuilder listener(FilterMultiselectViewHolder.Listener listener);
}
