/*
 * Turns a FilterItems.ChipsFilterItem and a listener into an Epoxy model that is its own builder.
 * Setting filterItem or listener first calls F9, then stores the value and returns this, while
 * description only feeds the base id. Around each bind Epoxy invokes handlePreBind and
 * handlePostBind, which call validateStateHasNotChangedSinceAdded, so a change to anything
 * hashCode reads after the model is added gets reported.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import refilter.FilterItems;

public class ReFilterChipsViewHolder_ extends ReFilterChipsViewHolder
        implements GeneratedModel<ReFilterChipsViewHolder.ViewHolder>, ReFilterChipsViewHolderBuilder {

    @Override
    public ReFilterChipsViewHolder.ViewHolder S9() {
        return new ReFilterChipsViewHolder.ViewHolder();
    }

    /**
     * Same order as the listener setter: F9 first, then the assignment.
     */
    @Override
    public ReFilterChipsViewHolder_ filterItem(FilterItems.ChipsFilterItem chipsFilterItem) {
        F9();
        this.filterItem = chipsFilterItem;
        return this;
    }

    @Override
    public void handlePostBind(ReFilterChipsViewHolder.ViewHolder viewHolder, int first) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", first);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReFilterChipsViewHolder_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReFilterChipsViewHolder_ that = (ReFilterChipsViewHolder_) object;
        // A null item equals only a null item; otherwise filterItem.equals decides, and hashCode
        // uses the item's own hash so equal models hash alike.
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ReFilterChipsViewHolder.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReFilterChipsViewHolder_ id(long layout) {
        super.id(layout);
        return this;
    }

    /**
     * Nothing is stored as text: the value is handed to the base id(CharSequence), so description
     * sets the model id.
     */
    @Override
    public ReFilterChipsViewHolder_ description(@Nullable CharSequence description) {
        super.id(description);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each zero step still multiplies by 31: a base hash of 2 becomes 1847042 after the four
        // of them.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * Stores the listener after F9; equals and hashCode later see only whether it is null.
     */
    @Override
    public ReFilterChipsViewHolder_ listener(ReFilterChipsViewHolder.Listener listener) {
        F9();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float alpha, float fullView, int top, int oldTop, ReFilterChipsViewHolder.ViewHolder viewHolder) {
        super.onVisibilityChanged(alpha, fullView, top, oldTop, viewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int oldHeight, ReFilterChipsViewHolder.ViewHolder viewHolder) {
        super.onVisibilityStateChanged(oldHeight, viewHolder);
    }

    @Override
    public ReFilterChipsViewHolder_ show(boolean wasStringRes) {
        super.show(wasStringRes);
        return this;
    }

    @Override
    public void m9(EpoxyController controller) {
        super.m9(controller);
        n9(controller);
    }

    @Override
    public void N9(ReFilterChipsViewHolder.ViewHolder holder) {
        super.N9(holder);
    }

    @Override
    public String toString() {
        return "ReFilterChipsViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
