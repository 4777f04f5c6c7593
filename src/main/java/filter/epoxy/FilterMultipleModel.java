/*
 * Serves as the Epoxy model for a grouped filter row built on GroupedFilterModel, holding a
 * FilterItem.MultipleFilters and a GroupedListener. Callers chain the setters, each guarded by
 * onMutation, and then call addTo, which registers the model and records its state for later
 * checks. Before and after each bind, the recorded state is compared with the current one. equals
 * and hashCode decide whether Epoxy treats a row as changed, looking at the filters item and only
 * whether a listener exists.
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

public class FilterMultipleModel extends GroupedFilterModel implements GeneratedModel<GroupedFilterModel.GroupedHolder>, FilterMultipleModelBuilder {

    /**
     * Each id, layout and visibility setter forwards to EpoxyModel and returns this typed as
     * FilterMultipleModel.
     */
    @Override
    public FilterMultipleModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    /**
     * The text-id setter required by FilterMultipleModelBuilder. It maps to
     * EpoxyModel.id(CharSequence).
     */
    @Override
    public FilterMultipleModel idText(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterMultipleModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FilterMultipleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FilterMultipleModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterMultipleModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * The onMutation call precedes the write so Epoxy can catch a listener being set on a model
     * already in a controller.
     */
    @Override
    public FilterMultipleModel listener(@NonNull GroupedListener mListener) {
        onMutation();
        this.listener = mListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GroupedFilterModel.GroupedHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GroupedFilterModel.GroupedHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Clears the filters item and listener first, then lets the base class reset its own state.
     */
    @Override
    public FilterMultipleModel reset() {
        filterItem = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public FilterMultipleModel show() {
        super.show();
        return this;
    }

    @Override
    public FilterMultipleModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterMultipleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(GroupedFilterModel.GroupedHolder holder) {
        super.unbind(holder);
    }

    /**
     * The model joins the controller in super.addTo. addWithDebugValidation afterwards stores the
     * state the bind hooks check.
     */
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    /**
     * Returns true only for another FilterMultipleModel with equal base fields, an equal or
     * jointly null filterItem, and matching listener presence. Which listener instance is set
     * plays no part.
     */
    @Override
    public boolean equals(Object o1) {
        if (this == o1) return true;
        if (!(o1 instanceof FilterMultipleModel)) return false;
        if (!super.equals(o1)) return false;
        FilterMultipleModel that = (FilterMultipleModel) o1;
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }


    /**
     * Example: base hash 1, no filterItem, a listener set gives 28629151, then 31 * 28629151 + 1 =
     * 887503682. Overflow wraps silently. Two models that are equal here share every input, so
     * their hashes match.
     */
    @Override
    public int hashCode() {
        // 28629151 = 31^5
        int result = super.hashCode() * 28629151;
        result = result + (filterItem != null ? filterItem.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }


    @Override
    public String toString() {
        return "FilterMultipleViewHolder_{"
                + "filterItem=" + filterItem
                + ", listener=" + listener
                + "}"
                + super.toString();
    }


    /**
     * parent is not consulted, and a new GroupedHolder comes back on every call.
     */
    @Override
    public GroupedFilterModel.GroupedHolder createNewHolder(ViewParent parent) {
        return new GroupedFilterModel.GroupedHolder();
    }

    /**
     * Because filterItem is part of hashCode, it has to be set before addTo, or the bind-time
     * checks will fail.
     */
    @Override
    public FilterMultipleModel filterItem(@NonNull FilterItem.MultipleFilters mItem) {
        onMutation();
        this.filterItem = mItem;
        return this;
    }

    /**
     * Fails when binding the holder at position altered the model.
     */
    @Override
    public void handlePostBind(GroupedFilterModel.GroupedHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails when the model changed after being added and before this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, GroupedFilterModel.GroupedHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FilterMultipleModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterMultipleModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards to idText, yet returns EpoxyModel, so later chained calls see only EpoxyModel's
     * methods.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
