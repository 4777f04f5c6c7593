/*
 * Lists chained setters for a select filter model, all returning the builder;
 * ReFilterSelectViewHolder_ implements them and returns itself.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import refilter.FilterItems;

public interface ReFilterSelectViewHolderBuilder {
    ReFilterSelectViewHolderBuilder filterItem(FilterItems.SelectFilterItem selectFilterItem);

    ReFilterSelectViewHolderBuilder description(@Nullable CharSequence charSequence);

    ReFilterSelectViewHolderBuilder listener(ReFilterSelectViewHolder.Listener listener);
}
