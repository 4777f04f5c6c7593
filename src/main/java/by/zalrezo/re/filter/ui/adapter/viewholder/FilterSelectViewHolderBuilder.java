/*
 * Declares the chainable setters for a filter-select list row. Each method returns the builder
 * itself, so id, data, icon, layout and lifecycle callbacks can be set in one expression.
 * FilterSelectViewHolder_ implements it. The callback types are bound to that class and its
 * ViewHolder, so listeners receive the concrete model.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FilterSelectViewHolderBuilder {
    /**
     * Each id overload sets the model's id from a different form of key; in
     * FilterSelectViewHolder_ every one forwards to Epoxy's own id handling.
     */
    FilterSelectViewHolderBuilder id(CharSequence key);

    FilterSelectViewHolderBuilder id(CharSequence key, long secondaryKey);

    FilterSelectViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    FilterSelectViewHolderBuilder id(Number... ids);

    FilterSelectViewHolderBuilder id(long id);

    FilterSelectViewHolderBuilder id(long id1, long id2);

    FilterSelectViewHolderBuilder listener(FilterSelectViewHolder.Listener listener);

    FilterSelectViewHolderBuilder filterItem(FilterItem.Select filterItem);

    FilterSelectViewHolderBuilder iconResId(int iconResId);

    FilterSelectViewHolderBuilder layout(int layoutRes);

    FilterSelectViewHolderBuilder onBind(OnModelBoundListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> onModelBoundListener);

    FilterSelectViewHolderBuilder onUnbind(OnModelUnboundListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> onModelUnboundListener);

    FilterSelectViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> onModelVisibilityChangedListener);

    FilterSelectViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> onModelVisibilityStateChangedListener);

    /**
     * Lets the model report its own span count in a grid layout instead of the default.
     */
    FilterSelectViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
