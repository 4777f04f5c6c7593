/*
 * Wraps a FilterItems.ButtonsFilterItem and a listener in an Epoxy model that doubles as its
 * builder; the filterItem and listener setters call F9, store the value and return this. Epoxy
 * runs handlePreBind and handlePostBind around each bind, and both call
 * validateStateHasNotChangedSinceAdded, so the fields read by hashCode must not change once the
 * model is added to a controller. Equality covers the base state, the item by value and the
 * listener by presence only.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import refilter.FilterItems;

public class ReFilterButtonsViewHolder_ extends ReFilterButtonsViewHolder
        implements GeneratedModel<ReFilterButtonsViewHolder.ViewHolder>, ReFilterButtonsViewHolderBuilder {

    /**
     * Creates a new, empty ViewHolder on every call; no field of this model is passed into it.
     */
    @Override
    public ReFilterButtonsViewHolder.ViewHolder S9() {
        return new ReFilterButtonsViewHolder.ViewHolder();
    }

    @Override
    public ReFilterButtonsViewHolder_ filterItem(FilterItems.ButtonsFilterItem buttonsFilterItem) {
        F9();
        this.filterItem = buttonsFilterItem;
        return this;
    }

    @Override
    public void handlePostBind(ReFilterButtonsViewHolder.ViewHolder viewHolder, int first) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", first);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReFilterButtonsViewHolder_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReFilterButtonsViewHolder_ that = (ReFilterButtonsViewHolder_) object;
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        // Only null versus non-null is compared for listener, so two models with different
        // listener objects still count as equal.
        return (listener == null) == (that.listener == null);
    }

    /**
     * Checked before binding: a setter call between adding the model and binding it changes
     * hashCode and trips this message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ReFilterButtonsViewHolder.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReFilterButtonsViewHolder_ id(long layout) {
        super.id(layout);
        return this;
    }

    /**
     * Routes the text to the base id(CharSequence) instead of storing it, so whichever of
     * description and id runs last decides the model id.
     */
    @Override
    public ReFilterButtonsViewHolder_ description(@Nullable CharSequence description) {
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
        // The listener adds only 1 or 0, matching equals: swapping one non-null listener for
        // another leaves the hash unchanged.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public ReFilterButtonsViewHolder_ listener(ReFilterButtonsViewHolder.Listener listener) {
        F9();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float alpha, float fullView, int top, int oldTop, ReFilterButtonsViewHolder.ViewHolder viewHolder) {
        super.onVisibilityChanged(alpha, fullView, top, oldTop, viewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int oldHeight, ReFilterButtonsViewHolder.ViewHolder viewHolder) {
        super.onVisibilityStateChanged(oldHeight, viewHolder);
    }

    @Override
    public ReFilterButtonsViewHolder_ show(boolean wasStringRes) {
        super.show(wasStringRes);
        return this;
    }

    /**
     * The base m9 runs before n9, both with the same controller.
     */
    @Override
    public void m9(EpoxyController controller) {
        super.m9(controller);
        n9(controller);
    }

    @Override
    public void N9(ReFilterButtonsViewHolder.ViewHolder holder) {
        super.N9(holder);
    }

    /**
     * With both fields null this yields ReFilterButtonsViewHolder_{filterItem=null, listener=null}
     * followed directly by the base toString.
     */
    @Override
    public String toString() {
        return "ReFilterButtonsViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
