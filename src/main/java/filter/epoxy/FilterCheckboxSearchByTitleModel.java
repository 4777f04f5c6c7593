/*
 * Epoxy model for the search-by-title checkbox filter row, holding a FilterItem.Switch and a
 * listener. Builder-style setters return this for chaining, and the two data setters call
 * onMutation first so Epoxy can flag changes made after the model is added to a controller. equals
 * and hashCode compare the filter item by value but the listener only by presence, so a new
 * listener instance alone counts as no change. addTo, handlePreBind and handlePostBind together
 * check that the model's state stays fixed from being added through binding.
 */
package filter.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for the search-by-title checkbox filter item.
 */

public class FilterCheckboxSearchByTitleModel extends FilterCheckboxSearchByTitleBaseModel
        implements GeneratedModel<FilterCheckboxSearchByTitleBaseModel.Holder>, FilterCheckboxSearchByTitleModelBuilder {
    // region Override stuff
    @Override
    public FilterCheckboxSearchByTitleModel id(long r0, long r1) {
        super.id(r0, r1);
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel idWithSequence(CharSequence r0) {
        // Goes through the base id(CharSequence), the same path the untyped id(CharSequence) at
        // the end of the class takes.
        super.id(r0);
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel id(CharSequence r0, long r1) {
        super.id(r0, r1);
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel id(CharSequence r0, CharSequence... r1) {
        super.id(r0, r1);
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel id(Number... r0) {
        super.id(r0);
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel listener(@NonNull FilterCheckboxSearchByTitleBaseModel.Listener listener) {
        // Runs before the assignment so that a change to a model already added to a controller is
        // caught at the point of change.
        onMutation();
        super.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, FilterCheckboxSearchByTitleBaseModel.Holder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FilterCheckboxSearchByTitleBaseModel.Holder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FilterCheckboxSearchByTitleModel reset() {
        // Clears the two fields this subclass owns, then lets the base model reset its own state,
        // so a reused model carries no stale item or listener.
        this.filterItem = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel show() {
        super.show();
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(FilterCheckboxSearchByTitleBaseModel.Holder holder) {
        super.unbind(holder);
    }
    // endregion

    // region Generated model part
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after it is added; handlePreBind and handlePostBind compare
        // against that record and report their message with the position if it has changed.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterCheckboxSearchByTitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // Like the price model, the filter item is compared, so models that differ in filter item
        // are not equal.
        FilterCheckboxSearchByTitleBaseModel that = (FilterCheckboxSearchByTitleModel) o;
        if ((super.filterItem != null) ? !super.filterItem.equals(that.filterItem) : (that.filterItem != null)) {
            return false;
        }
        // Only null-ness matters here: two models with different non-null listeners are equal, so
        // swapping the listener alone does not make Epoxy rebind the row.
        if ((super.listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A filter item term is added after the multiplier, keeping hashCode consistent with
        // equals, which compares the item.
        result = 28629151 * result;
        // Example: with a super hash of 1, a null item and a listener set, the steps give
        // 28629151, then 887503681, then 31 times that plus 1, which exceeds the int range and
        // wraps without error.
        result = 31 * result + ((super.filterItem != null) ? super.filterItem.hashCode() : 0);
        result = 31 * result + ((super.listener != null) ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The filter item is printed here along with the listener.
        return "FilterCheckboxSearchByTitleViewHolder_{"
                + "filterItem=" + super.filterItem
                + ", listener=" + super.listener
                + "}" + super.toString();
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // The parent view is not used, and the holder is created empty.
        return new Holder();
    }

    @Override
    public FilterCheckboxSearchByTitleModel filterItem(@NonNull FilterItem.Switch filterItem) {
        onMutation();
        // @NonNull is only an annotation, so a null would still be stored; equals and hashCode
        // handle a null item.
        super.filterItem = filterItem;
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // Runs after bind; a setter called during bind changes the recorded state and is reported
        // here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position
        );
    }

    @Override
    public FilterCheckboxSearchByTitleModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterCheckboxSearchByTitleModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Declared to return EpoxyModel rather than this class, but the object returned is still
        // this model, with its id set through idWithSequence.
        return idWithSequence(key);
    }

    // endregion

}
