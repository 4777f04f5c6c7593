/*
 * Holds a FilterItems.PriceFilterItem and a listener as an Epoxy model that doubles as its
 * builder; filterItem and listener call F9 before storing the value and return this. Epoxy calls
 * handlePreBind and handlePostBind around bind, and both run validateStateHasNotChangedSinceAdded,
 * so the state read by hashCode must stay fixed once the model is in a controller. equals and
 * hashCode treat the item by value and the listener by presence alone.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import refilter.FilterItems;

public class ReFilterPriceViewHolder_ extends ReFilterPriceViewHolder
        implements GeneratedModel<ReFilterPriceViewHolder.ViewHolder>, ReFilterPriceViewHolderBuilder {

    @Override
    public void N9(ReFilterPriceViewHolder.ViewHolder holder) {
        super.N9(holder);
    }

    /**
     * Returns a fresh ViewHolder built with no arguments on every call.
     */
    @Override
    public ReFilterPriceViewHolder.ViewHolder S9() {
        return new ReFilterPriceViewHolder.ViewHolder();
    }

    @Override
    public ReFilterPriceViewHolder_ filterItem(FilterItems.PriceFilterItem priceFilterItem) {
        F9();
        this.filterItem = priceFilterItem;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReFilterPriceViewHolder_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReFilterPriceViewHolder_ that = (ReFilterPriceViewHolder_) object;
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        // Listener equality is only about presence: one null and one non-null listener differ,
        // while two distinct non-null listeners match.
        return (listener == null) == (that.listener == null);
    }

    /**
     * After bind, the same check catches a setter called from inside the bind call.
     */
    @Override
    public void handlePostBind(ReFilterPriceViewHolder.ViewHolder viewHolder, int first) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", first);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ReFilterPriceViewHolder.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReFilterPriceViewHolder_ id(long layout) {
        super.id(layout);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // A null item adds 0, so a null filterItem and an item whose hashCode is 0 hash the same;
        // equals still tells them apart.
        result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * Passes the text to the base id(CharSequence); whichever of description or id runs last sets
     * the id.
     */
    @Override
    public ReFilterPriceViewHolder_ description(@Nullable CharSequence description) {
        super.id(description);
        return this;
    }

    @Override
    public ReFilterPriceViewHolder_ listener(ReFilterPriceViewHolder.Listener listener) {
        F9();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float alpha, float fullView, int top, int oldTop, ReFilterPriceViewHolder.ViewHolder viewHolder) {
        super.onVisibilityChanged(alpha, fullView, top, oldTop, viewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int oldHeight, ReFilterPriceViewHolder.ViewHolder viewHolder) {
        super.onVisibilityStateChanged(oldHeight, viewHolder);
    }

    @Override
    public void m9(EpoxyController controller) {
        super.m9(controller);
        n9(controller);
    }

    @Override
    public ReFilterPriceViewHolder_ show(boolean wasStringRes) {
        super.show(wasStringRes);
        return this;
    }

    /**
     * Prints the two fields, with a null shown as null, and appends the base toString after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "ReFilterPriceViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
