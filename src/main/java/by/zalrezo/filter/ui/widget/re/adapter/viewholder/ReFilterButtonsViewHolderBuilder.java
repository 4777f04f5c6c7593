/*
 * Lists the chained setters for a buttons filter model; each returns the builder type, and
 * ReFilterButtonsViewHolder_ implements them by returning itself.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import refilter.FilterItems;

public interface ReFilterButtonsViewHolderBuilder {
    ReFilterButtonsViewHolderBuilder description(@Nullable CharSequence charSequence);

    ReFilterButtonsViewHolderBuilder listener(ReFilterButtonsViewHolder.Listener listener);

    ReFilterButtonsViewHolderBuilder filterItem(FilterItems.ButtonsFilterItem buttonsFilterItem);
}
