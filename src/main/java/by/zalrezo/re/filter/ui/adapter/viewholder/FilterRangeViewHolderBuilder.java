package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link com.airbnb.epoxy.EpoxyModel}s from {@link by.zalrezo.re.filter.ui.adapter.viewholder.FilterRangeViewHolder}.
 */
public interface FilterRangeViewHolderBuilder {

  /**
   * Set the identifier for this item.
   *
   * @param id A key that uniquely identifies this item.
   */
  FilterRangeViewHolderBuilder id(long id);

  /**
   * Set the identifier for this item. See {@link #id(long)} for more info.
   *
   * @param id      An identifier for this item, which must be unique within this item's group.
   * @param groupId An identifier representing the group this item is in.
   */
  FilterRangeViewHolderBuilder id(long id, long groupId);

  /**
   * Set the identifier for this item from the given key.
   *
   * @param key The key used for generating the id.
   */
  FilterRangeViewHolderBuilder id(CharSequence key);

  /**
   * Set the identifier for this item. See {@link #id(long)} for more info.
   *
   * @param key       The key used for generating the id.
   * @param otherKeys Additional keys that will be combined to produce a unique id.
   */
  FilterRangeViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set the identifier for this item from a key and a number.
   */
  FilterRangeViewHolderBuilder id(CharSequence key, long hashBase);

  /**
   * Set the identifier for this item. See {@link #id(long)} for more info.
   */
  FilterRangeViewHolderBuilder id(Number... ids);

  /**
   * The layout resource that should be used to create a ViewHolder for this view.
   */
  FilterRangeViewHolderBuilder layout(int layoutRes);

  /**
   * Register a listener that will be called when this model view is bound to a view.
   */
  FilterRangeViewHolderBuilder onBind(OnModelBoundListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when this model view is unbound from a view.
   */
  FilterRangeViewHolderBuilder onUnbind(OnModelUnboundListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when the visibility state of this model view changes.
   */
  FilterRangeViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when the visibility of this model view changes.
   *
   * <p>Unlike the OnVisibilityStateChangedListener, this gives percent of item visible.
   */
  FilterRangeViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener);

  /**
   * Sets the range item this row shows; on the generated model the setter calls onMutation first,
   * so it must be called before the model is added to a controller.
   */
  FilterRangeViewHolderBuilder filterItem(FilterItem.Range value);

  /**
   * The listener takes part in model equality only as set or unset, so replacing one non-null
   * listener with another is not seen as a change by diffing.
   */
  FilterRangeViewHolderBuilder listener(FilterRangeViewHolder.Listener value);

  /**
   * Lets this row choose its own span count in a grid layout; the call is passed to the base model
   * unchanged.
   */
  FilterRangeViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
