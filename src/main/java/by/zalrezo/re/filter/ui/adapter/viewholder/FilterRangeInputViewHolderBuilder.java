package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for the model's properties; the setters support chained calls.
 */
public interface FilterRangeInputViewHolderBuilder {
  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  FilterRangeInputViewHolderBuilder onBind(OnModelBoundListener<FilterRangeInputViewHolder_, FilterRangeInputViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  FilterRangeInputViewHolderBuilder onUnbind(OnModelUnboundListener<FilterRangeInputViewHolder_, FilterRangeInputViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when this model visibility state is changed.
   */
  FilterRangeInputViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterRangeInputViewHolder_, FilterRangeInputViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when this model visibility has changed.
   */
  FilterRangeInputViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterRangeInputViewHolder_, FilterRangeInputViewHolder.ViewHolder> listener);

  /**
   * Setters return the builder so calls can be chained; the generated model returns itself from
   * each one.
   */
  FilterRangeInputViewHolderBuilder filterItem(FilterItem.RangeInput filterItem);

  FilterRangeInputViewHolderBuilder listener(FilterRangeInputViewHolder.Listener listener);

  /**
   * The id overloads all set the model's identity used by the diff; models shown together should
   * end up with distinct ids.
   */
  FilterRangeInputViewHolderBuilder id(long id);

  FilterRangeInputViewHolderBuilder id(Number... ids);

  FilterRangeInputViewHolderBuilder id(long id0, long id1);

  FilterRangeInputViewHolderBuilder id(CharSequence key);

  FilterRangeInputViewHolderBuilder id(CharSequence key1, CharSequence... key2);

  FilterRangeInputViewHolderBuilder id(CharSequence key, long id);

  /**
   * Sets the layout resource the model inflates.
   */
  FilterRangeInputViewHolderBuilder layout(int layoutRes);

  FilterRangeInputViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
