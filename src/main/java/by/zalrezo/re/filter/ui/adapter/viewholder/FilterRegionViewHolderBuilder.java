package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link com.airbnb.epoxy.EpoxyModel}s from {@link by.zalrezo.re.filter.ui.adapter.viewholder.FilterRegionViewHolder}.
 */
public interface FilterRegionViewHolderBuilder {

  /**
   * Set the identifier for this item.
   *
   * @param id A key that uniquely identifies this item.
   */
  FilterRegionViewHolderBuilder id(long id);

  /**
   * Set the identifier for this item. See {@link #id(long)} for more info.
   *
   * @param id      An identifier for this item, which must be unique within this item's group.
   * @param groupId An identifier representing the group this item is in.
   */
  FilterRegionViewHolderBuilder id(long id, long groupId);

  /**
   * Set the identifier for this item from the given key.
   *
   * @param key The key used for generating the id.
   */
  FilterRegionViewHolderBuilder id(CharSequence key);

  /**
   * Set the identifier for this item. See {@link #id(long)} for more info.
   *
   * @param key       The key used for generating the id.
   * @param otherKeys Additional keys that will be combined to produce a unique id.
   */
  FilterRegionViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set the identifier for this item from a key and a number.
   */
  FilterRegionViewHolderBuilder id(CharSequence key, long hashBase);

  /**
   * Set the identifier for this item. See {@link #id(long)} for more info.
   */
  FilterRegionViewHolderBuilder id(Number... ids);

  /**
   * The layout resource that should be used to create a ViewHolder for this view.
   */
  FilterRegionViewHolderBuilder layout(int layoutRes);

  /**
   * Register a listener that will be called when this model view is bound to a view.
   */
  FilterRegionViewHolderBuilder onBind(OnModelBoundListener<FilterRegionViewHolder_, FilterRegionViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when this model view is unbound from a view.
   */
  FilterRegionViewHolderBuilder onUnbind(OnModelUnboundListener<FilterRegionViewHolder_, FilterRegionViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when the visibility state of this model view changes.
   */
  FilterRegionViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterRegionViewHolder_, FilterRegionViewHolder.ViewHolder> listener);

  /**
   * Register a listener that will be called when the visibility of this model view changes.
   *
   * <p>Unlike the OnVisibilityStateChangedListener, this gives percent of item visible.
   */
  FilterRegionViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterRegionViewHolder_, FilterRegionViewHolder.ViewHolder> listener);

  /**
   * Sets the region item this row shows; a change to it is treated as a model change when the list
   * is diffed.
   */
  FilterRegionViewHolderBuilder filterItem(FilterItem.Region value);

  /**
   * The listener gets callbacks from the region row and is not part of the displayed data.
   */
  FilterRegionViewHolderBuilder listener(FilterRegionViewHolder.Listener value);

  /**
   * Overrides the span count for this row in a grid layout; the value is returned by the callback,
   * not stored here.
   */
  FilterRegionViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
