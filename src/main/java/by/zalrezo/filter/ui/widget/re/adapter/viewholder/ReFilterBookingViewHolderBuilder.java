/*
 * Declares the chained setters for a booking filter model: each returns the builder, and
 * ReFilterBookingViewHolder_ implements all three by returning itself.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import refilter.FilterItems;

public interface ReFilterBookingViewHolderBuilder {
    ReFilterBookingViewHolderBuilder description(@Nullable CharSequence charSequence);

    ReFilterBookingViewHolderBuilder listener(ReFilterBookingViewHolder.Listener listener);

    ReFilterBookingViewHolderBuilder filterItem(FilterItems.BookingFilterItem bookingFilterItem);
}
