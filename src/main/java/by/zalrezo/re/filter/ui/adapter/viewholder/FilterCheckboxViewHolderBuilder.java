/*
 * Declares chainable setters for configuring a FilterCheckboxViewHolder_ model: ids, layout, span
 * size, the checkbox filter item, its listener, and the bind, unbind and visibility callbacks.
 * Each method returns the builder, so calls chain in one expression.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FilterCheckboxViewHolderBuilder {

    /**
     * The id overloads take a number, several numbers, two longs, a key, several keys, or a key
     * plus a number, matching EpoxyModel's id forms.
     */
    FilterCheckboxViewHolderBuilder id(long id);

    FilterCheckboxViewHolderBuilder id(Number... ids);

    FilterCheckboxViewHolderBuilder id(long id1, long id2);

    FilterCheckboxViewHolderBuilder id(CharSequence key);

    FilterCheckboxViewHolderBuilder id(CharSequence key1, CharSequence... otherKeys);

    FilterCheckboxViewHolderBuilder id(CharSequence key, long id);

    FilterCheckboxViewHolderBuilder layout(int layoutRes);

    FilterCheckboxViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a FilterItem.Checkbox, not the search-by-title item type.
     */
    FilterCheckboxViewHolderBuilder filterItem(FilterItem.Checkbox filterItem);

    FilterCheckboxViewHolderBuilder listener(FilterCheckboxViewHolder.Listener listener);

    FilterCheckboxViewHolderBuilder onBind(OnModelBoundListener<FilterCheckboxViewHolder_, FilterCheckboxViewHolder.ViewHolder> listener);

    FilterCheckboxViewHolderBuilder onUnbind(OnModelUnboundListener<FilterCheckboxViewHolder_, FilterCheckboxViewHolder.ViewHolder> listener);

    FilterCheckboxViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterCheckboxViewHolder_, FilterCheckboxViewHolder.ViewHolder> listener);

    FilterCheckboxViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterCheckboxViewHolder_, FilterCheckboxViewHolder.ViewHolder> listener);
}
