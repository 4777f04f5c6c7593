/*
 * Builds the Epoxy list item for the row of selected-filter chips. It extends
 * SelectedFiltersChipsModel with chainable setters, equality, hashing and bind-time checks, which
 * Epoxy's adapter reaches through GeneratedModel. A caller sets filterItem and listener, then adds
 * the model to an EpoxyController through addTo. After that the model must stay unchanged, because
 * handlePreBind and handlePostBind compare its current state with the state recorded when it was
 * added. reset clears both fields before the base reset, so a reused instance starts empty.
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
 * Эпоксимодель для FilterAllChipsViewHolder.
 */
public class FilterAllChipsModel extends SelectedFiltersChipsModel implements GeneratedModel<SelectedFiltersChipsModel.SelectedFiltersChipsHolder>, FilterAllChipsModelBuilder {

    /**
     * Each id, layout, show, hide and spanSizeOverride overload forwards to the EpoxyModel setter
     * and returns this as FilterAllChipsModel, so a chain can go on to filterItem and listener.
     */
    @Override
    public FilterAllChipsModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public FilterAllChipsModel setId(@Nullable CharSequence mId) {
        super.id(mId);
        return this;
    }

    @Override
    public FilterAllChipsModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FilterAllChipsModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FilterAllChipsModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterAllChipsModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the write so Epoxy can reject a change to a model that has already
     * been added to a controller.
     */
    @Override
    public FilterAllChipsModel listener(@NonNull SelectedFiltersChipsListener mListener) {
        onMutation();
        this.listener = mListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SelectedFiltersChipsModel.SelectedFiltersChipsHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SelectedFiltersChipsModel.SelectedFiltersChipsHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Both fields are cleared before super.reset, so the model drops the chips item and the
     * callback along with the base state.
     */
    @Override
    public FilterAllChipsModel reset() {
        filterItem = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public FilterAllChipsModel show() {
        super.show();
        return this;
    }

    @Override
    public FilterAllChipsModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterAllChipsModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SelectedFiltersChipsModel.SelectedFiltersChipsHolder holder) {
        super.unbind(holder);
    }

    /**
     * super.addTo places the model in the controller. addWithDebugValidation then records the
     * state that handlePreBind and handlePostBind later compare against.
     */
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    /**
     * Equality needs the same subclass, matching base fields, an equal filterItem (or null on both
     * sides) and a listener on both sides or on neither. The listener's identity is ignored, so
     * swapping one non-null listener for another does not make two models differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterAllChipsModel)) return false;
        if (!super.equals(o)) return false;
        FilterAllChipsModel that = (FilterAllChipsModel) o;
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    /**
     * filterItem's hash is added straight onto the scaled base hash, and the listener adds only 1
     * or 0 after a multiply by 31. Example: base hash 1, filterItem hash 5, no listener gives
     * 28629156, then 31 * 28629156 = 887503836. Larger values wrap in int arithmetic. Equal models
     * share filterItem and listener presence, so they hash alike.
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
        return "FilterAllChipsViewHolder_{"
                + "filterItem=" + filterItem
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

    /**
     * parent is ignored. Each call returns a fresh holder with nothing bound yet.
     */
    @Override
    public SelectedFiltersChipsModel.SelectedFiltersChipsHolder createNewHolder(ViewParent parent) {
        return new SelectedFiltersChipsModel.SelectedFiltersChipsHolder();
    }

    /**
     * Guarded by onMutation like listener. filterItem feeds hashCode, so changing it after addTo
     * alters the state the bind-time checks compare.
     */
    @Override
    public FilterAllChipsModel filterItem(@NonNull FilterItem.SelectedFilters mItem) {
        onMutation();
        this.filterItem = mItem;
        return this;
    }

    /**
     * Called once the holder at position is bound. It fails if binding itself changed the model.
     */
    @Override
    public void handlePostBind(SelectedFiltersChipsModel.SelectedFiltersChipsHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Called before binding. It fails if the model was changed after addTo and before this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, SelectedFiltersChipsModel.SelectedFiltersChipsHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FilterAllChipsModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterAllChipsModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Routes through setId so both method names set the same id.
     */
    @Override
    public FilterAllChipsModel id(@Nullable CharSequence key) {
        return setId(key);
    }
}
