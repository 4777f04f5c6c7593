/*
 * Declares the chainable setters for the filter category list model; every method returns the
 * builder, so calls can be strung together. The id overloads, layout and spanSizeOverride mirror
 * EpoxyModel, and the rest set callbacks, the category data and the row's listener.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link FilterCategoryViewHolder_} instances.
 */
public interface FilterCategoryViewHolderBuilder {
  /**
   * {@link EpoxyModel#id(long)}
   */
  FilterCategoryViewHolderBuilder id(long id);

  /**
   * {@link EpoxyModel#id(long, long)}
   */
  FilterCategoryViewHolderBuilder id(long id1, long id2);

  /**
   * {@link EpoxyModel#id(CharSequence)}
   */
  FilterCategoryViewHolderBuilder id(CharSequence key);

  /**
   * {@link EpoxyModel#id(CharSequence, long)}
   */
  FilterCategoryViewHolderBuilder id(CharSequence key, long id);

  /**
   * {@link EpoxyModel#id(CharSequence, CharSequence...)}
   */
  FilterCategoryViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * {@link EpoxyModel#id(Number[])}
   */
  FilterCategoryViewHolderBuilder id(Number... keys);

  /**
   * {@link EpoxyModel#layout(int)}
   */
  FilterCategoryViewHolderBuilder layout(int layoutRes);

  /**
   * {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
   */
  FilterCategoryViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener's type names FilterCategoryViewHolder_ and its ViewHolder, so the callback
   * receives the concrete model and holder without casts.
   */
  FilterCategoryViewHolderBuilder onBind(
      OnModelBoundListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> listener);

  /**
   * The callback is typed to the same model and holder pair as onBind.
   */
  FilterCategoryViewHolderBuilder onUnbind(
      OnModelUnboundListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> listener);

  /**
   * The callback is typed to the concrete model and its holder.
   */
  FilterCategoryViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> listener);

  /**
   * The callback is typed to the concrete model and its holder.
   */
  FilterCategoryViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> listener);

  /**
   * Accepts only the FilterItem.Category type, so other kinds of FilterItem cannot be given to
   * this row.
   */
  FilterCategoryViewHolderBuilder filterItem(FilterItem.Category filterItem);

  /**
   * The listener type belongs to FilterCategoryViewHolder, not to the display toggle row, so the
   * two rows' listeners cannot be swapped.
   */
  FilterCategoryViewHolderBuilder listener(FilterCategoryViewHolder.Listener listener);
}
