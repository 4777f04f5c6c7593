/*
 * Holds a FilterItems.BookingFilterItem and a listener as an Epoxy model that is also its own
 * builder; the filterItem and listener setters call F9, store the value and return this. Epoxy
 * calls handlePreBind and handlePostBind around binding, and both run
 * validateStateHasNotChangedSinceAdded, so equals and hashCode decide what counts as a change: the
 * base state, the item by value and the listener only by whether it is set.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import refilter.FilterItems;

public class ReFilterBookingViewHolder_ extends ReFilterBookingViewHolder
        implements GeneratedModel<ReFilterBookingViewHolder.ViewHolder>, ReFilterBookingViewHolderBuilder {

    @Override
    public ReFilterBookingViewHolder.ViewHolder S9() {
        return new ReFilterBookingViewHolder.ViewHolder();
    }

    /**
     * F9 runs before the field is assigned, in the same order as the listener setter; returning
     * this keeps the concrete type for further chained calls.
     */
    @Override
    public ReFilterBookingViewHolder_ filterItem(FilterItems.BookingFilterItem bookingFilterItem) {
        F9();
        this.filterItem = bookingFilterItem;
        return this;
    }

    /**
     * Runs after bind with the same check as handlePreBind; since hashCode reads filterItem and
     * listener, setting either during the bind call trips this message.
     */
    @Override
    public void handlePostBind(ReFilterBookingViewHolder.ViewHolder viewHolder, int first) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", first);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReFilterBookingViewHolder_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReFilterBookingViewHolder_ that = (ReFilterBookingViewHolder_) object;
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        // The listener counts only as set or unset: two models holding different non-null
        // listeners are equal, so a new listener instance alone does not make the model differ.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ReFilterBookingViewHolder.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReFilterBookingViewHolder_ id(long layout) {
        super.id(layout);
        return this;
    }

    /**
     * The text is not kept: it goes to the base id(CharSequence), so description sets the model id
     * from that text.
     */
    @Override
    public ReFilterBookingViewHolder_ description(@Nullable CharSequence description) {
        super.id(description);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // These four steps add nothing but each multiplies by 31; with a super.hashCode() of 1, a
        // null filterItem and a listener set, the result goes 923521, then 28629151, then
        // 887503682.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public ReFilterBookingViewHolder_ listener(ReFilterBookingViewHolder.Listener listener) {
        F9();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float alpha, float fullView, int top, int oldTop, ReFilterBookingViewHolder.ViewHolder viewHolder) {
        super.onVisibilityChanged(alpha, fullView, top, oldTop, viewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int oldHeight, ReFilterBookingViewHolder.ViewHolder viewHolder) {
        super.onVisibilityStateChanged(oldHeight, viewHolder);
    }

    @Override
    public ReFilterBookingViewHolder_ show(boolean wasStringRes) {
        super.show(wasStringRes);
        return this;
    }

    @Override
    public void m9(EpoxyController controller) {
        super.m9(controller);
        n9(controller);
    }

    @Override
    public void N9(ReFilterBookingViewHolder.ViewHolder holder) {
        super.N9(holder);
    }

    @Override
    public String toString() {
        return "ReFilterBookingViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
