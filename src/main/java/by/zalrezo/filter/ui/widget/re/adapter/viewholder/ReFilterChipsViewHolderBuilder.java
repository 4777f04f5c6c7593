/*
 * Declares chained setters for a chips filter model, each returning the builder;
 * ReFilterChipsViewHolder_ implements them and returns itself from each.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import refilter.FilterItems;

public interface ReFilterChipsViewHolderBuilder {
    ReFilterChipsViewHolderBuilder filterItem(FilterItems.ChipsFilterItem chipsFilterItem);

    ReFilterChipsViewHolderBuilder listener(ReFilterChipsViewHolder.Listener listener);

    ReFilterChipsViewHolderBuilder description(@Nullable CharSequence charSequence);
}
