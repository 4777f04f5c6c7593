/*
 * Declares chained setters for a type filter model; ReFilterTypeViewHolder_ implements all three
 * and returns itself from each.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import refilter.FilterItems;

public interface ReFilterTypeViewHolderBuilder {
    ReFilterTypeViewHolderBuilder listener(ReFilterTypeViewHolder.Listener listener);

    ReFilterTypeViewHolderBuilder description(@Nullable CharSequence charSequence);

    ReFilterTypeViewHolderBuilder filterItem(FilterItems.TypeFilterItem typeFilterItem);
}
