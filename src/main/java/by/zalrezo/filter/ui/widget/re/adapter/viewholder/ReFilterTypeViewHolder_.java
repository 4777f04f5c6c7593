/*
 * Keeps a FilterItems.TypeFilterItem and a listener as an Epoxy model that acts as its own
 * builder; the filterItem and listener setters call F9, store the value and return this. Before
 * and after each bind, through handlePreBind and handlePostBind,
 * validateStateHasNotChangedSinceAdded checks that the model has not changed since it was added to
 * a controller, so the fields hashCode reads must not be set once added. equals and hashCode
 * compare the item by value and the listener only by presence.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import refilter.FilterItems;

public class ReFilterTypeViewHolder_ extends ReFilterTypeViewHolder
        implements GeneratedModel<ReFilterTypeViewHolder.ViewHolder>, ReFilterTypeViewHolderBuilder {

    @Override
    public ReFilterTypeViewHolder.ViewHolder S9() {
        return new ReFilterTypeViewHolder.ViewHolder();
    }

    /**
     * F9 is called before the field changes; this is returned as the subclass type for chaining.
     */
    @Override
    public ReFilterTypeViewHolder_ filterItem(FilterItems.TypeFilterItem typeFilterItem) {
        F9();
        this.filterItem = typeFilterItem;
        return this;
    }

    @Override
    public void handlePostBind(ReFilterTypeViewHolder.ViewHolder viewHolder, int first) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", first);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReFilterTypeViewHolder_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReFilterTypeViewHolder_ that = (ReFilterTypeViewHolder_) object;
        // A null filterItem matches only another null; otherwise filterItem.equals decides.
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ReFilterTypeViewHolder.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReFilterTypeViewHolder_ id(long layout) {
        super.id(layout);
        return this;
    }

    /**
     * description sets the id through the base id(CharSequence) and stores no text.
     */
    @Override
    public ReFilterTypeViewHolder_ description(@Nullable CharSequence description) {
        super.id(description);
        return this;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash so base state takes part, as in equals; each further step
        // multiplies by 31 and adds its term, wrapping silently on int overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * Stored after F9; only its null or non-null state reaches equals and hashCode.
     */
    @Override
    public ReFilterTypeViewHolder_ listener(ReFilterTypeViewHolder.Listener listener) {
        F9();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float alpha, float fullView, int top, int oldTop, ReFilterTypeViewHolder.ViewHolder viewHolder) {
        super.onVisibilityChanged(alpha, fullView, top, oldTop, viewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int oldHeight, ReFilterTypeViewHolder.ViewHolder viewHolder) {
        super.onVisibilityStateChanged(oldHeight, viewHolder);
    }

    @Override
    public ReFilterTypeViewHolder_ show(boolean wasStringRes) {
        super.show(wasStringRes);
        return this;
    }

    @Override
    public void m9(EpoxyController controller) {
        super.m9(controller);
        n9(controller);
    }

    @Override
    public void N9(ReFilterTypeViewHolder.ViewHolder holder) {
        super.N9(holder);
    }

    /**
     * Yields the class name with each field's toString inside braces, followed directly by the
     * base toString.
     */
    @Override
    public String toString() {
        return "ReFilterTypeViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
