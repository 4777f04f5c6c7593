/*
 * Declares the chained setters for a price filter model; ReFilterPriceViewHolder_ implements each
 * one by returning itself.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import refilter.FilterItems;

public interface ReFilterPriceViewHolderBuilder {
    ReFilterPriceViewHolderBuilder description(@Nullable CharSequence charSequence);

    ReFilterPriceViewHolderBuilder listener(ReFilterPriceViewHolder.Listener listener);

    ReFilterPriceViewHolderBuilder filterItem(FilterItems.PriceFilterItem priceFilterItem);
}
