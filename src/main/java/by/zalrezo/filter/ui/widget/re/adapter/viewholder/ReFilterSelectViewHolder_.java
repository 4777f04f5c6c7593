/*
 * Wraps a FilterItems.SelectFilterItem and a listener in an Epoxy model that is also its builder:
 * filterItem and listener call F9, assign, and return this for chaining. Epoxy invokes
 * handlePreBind and handlePostBind around each bind, and both call
 * validateStateHasNotChangedSinceAdded with their own message, so any change to what hashCode
 * reads after adding is flagged. Equality combines super.equals, the item by value and the
 * listener by presence.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import refilter.FilterItems;

public class ReFilterSelectViewHolder_ extends ReFilterSelectViewHolder
        implements GeneratedModel<ReFilterSelectViewHolder.ViewHolder>, ReFilterSelectViewHolderBuilder {

    @Override
    public ReFilterSelectViewHolder.ViewHolder S9() {
        return new ReFilterSelectViewHolder.ViewHolder();
    }

    /**
     * F9 is called before the assignment, as in the listener setter; the return type is the
     * subclass, so chained calls keep it.
     */
    @Override
    public ReFilterSelectViewHolder_ filterItem(FilterItems.SelectFilterItem selectFilterItem) {
        F9();
        this.filterItem = selectFilterItem;
        return this;
    }

    @Override
    public void handlePostBind(ReFilterSelectViewHolder.ViewHolder viewHolder, int first) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", first);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReFilterSelectViewHolder_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReFilterSelectViewHolder_ that = (ReFilterSelectViewHolder_) object;
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        // Listeners compare only by presence, so replacing one non-null listener with another
        // keeps the model equal.
        return (listener == null) == (that.listener == null);
    }

    /**
     * Flags a model whose filterItem or listener was set after it was added but before it was
     * bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ReFilterSelectViewHolder.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReFilterSelectViewHolder_ id(long layout) {
        super.id(layout);
        return this;
    }

    /**
     * The text becomes the model id through the base id(CharSequence); it is not kept as a field
     * here.
     */
    @Override
    public ReFilterSelectViewHolder_ description(@Nullable CharSequence description) {
        super.id(description);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
        // Presence maps to 1 or 0: with super.hashCode() of 1 and a null item, a set listener
        // gives 887503682 and a null one 887503681.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public ReFilterSelectViewHolder_ listener(ReFilterSelectViewHolder.Listener listener) {
        F9();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float alpha, float fullView, int top, int oldTop, ReFilterSelectViewHolder.ViewHolder viewHolder) {
        super.onVisibilityChanged(alpha, fullView, top, oldTop, viewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int oldHeight, ReFilterSelectViewHolder.ViewHolder viewHolder) {
        super.onVisibilityStateChanged(oldHeight, viewHolder);
    }

    @Override
    public ReFilterSelectViewHolder_ show(boolean wasStringRes) {
        super.show(wasStringRes);
        return this;
    }

    /**
     * Calls the base m9, then n9, with the same controller.
     */
    @Override
    public void m9(EpoxyController controller) {
        super.m9(controller);
        n9(controller);
    }

    @Override
    public void N9(ReFilterSelectViewHolder.ViewHolder holder) {
        super.N9(holder);
    }

    @Override
    public String toString() {
        return "ReFilterSelectViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
