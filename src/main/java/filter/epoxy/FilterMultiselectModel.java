/*
 * Provides the Epoxy model for a multiselect filter row on top of MultiselectModel, storing a
 * FilterItem.Multiselect and a MultiselectListener. The flow is to set fields through the
 * chainable setters, call addTo to register the model and record its state, and let the adapter
 * run the pre- and post-bind hooks that compare against that record. equals and hashCode take the
 * item, the base fields and listener presence into account, which controls whether Epoxy rebinds
 * the row.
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

public class FilterMultiselectModel extends MultiselectModel implements GeneratedModel<MultiselectModel.MultiselectHolder>, FilterMultiselectModelBuilder {

    /**
     * The id, layout and visibility overrides pass their argument to EpoxyModel and return this as
     * FilterMultiselectModel for chaining.
     */
    @Override
    public FilterMultiselectModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    /**
     * Implements the builder's idText by calling EpoxyModel.id(CharSequence).
     */
    @Override
    public FilterMultiselectModel idText(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterMultiselectModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FilterMultiselectModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FilterMultiselectModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterMultiselectModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * onMutation is called before the assignment so that a model already added to a controller can
     * be flagged as changed.
     */
    @Override
    public FilterMultiselectModel listener(@NonNull MultiselectListener mListener) {
        onMutation();
        this.listener = mListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MultiselectModel.MultiselectHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MultiselectHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * The item and listener are nulled before super.reset, so both are gone after a reset.
     */
    @Override
    public FilterMultiselectModel reset() {
        filterItem = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public FilterMultiselectModel show() {
        super.show();
        return this;
    }

    @Override
    public FilterMultiselectModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterMultiselectModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(MultiselectHolder holder) {
        super.unbind(holder);
    }

    /**
     * super.addTo hands the model to the controller. addWithDebugValidation then keeps the state
     * both bind hooks compare with.
     */
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    /**
     * Only another FilterMultiselectModel can be equal, and it needs equal base fields, an equal
     * or jointly null item, and the same listener presence. Listener identity is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterMultiselectModel)) return false;
        if (!super.equals(o)) return false;
        FilterMultiselectModel that = (FilterMultiselectModel) o;
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }


    /**
     * Works the same way as the grouped model. With base hash 2, no item and no listener: 2 *
     * 28629151 = 57258302, then 31 * 57258302 = 1775007362, which still fits in an int. Larger
     * inputs wrap.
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
        return "FilterMultiselectViewHolder_{"
                + "filterItem=" + filterItem
                + ", listener=" + listener
                + "}"
                + super.toString();
    }


    /**
     * parent is ignored, and a fresh MultiselectHolder is made each time.
     */
    @Override
    public MultiselectHolder createNewHolder(ViewParent parent) {
        return new MultiselectHolder();
    }

    /**
     * The item is part of hashCode, so it has to be set before addTo to keep the bind-time checks
     * passing.
     */
    @Override
    public FilterMultiselectModel filterItem(@NonNull FilterItem.Multiselect mItem) {
        onMutation();
        this.filterItem = mItem;
        return this;
    }

    /**
     * Fails if the model changed while the holder at position was being bound.
     */
    @Override
    public void handlePostBind(MultiselectModel.MultiselectHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails if the model was modified after addTo and before this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, MultiselectModel.MultiselectHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FilterMultiselectModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterMultiselectModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Calls idText, but returns the plain EpoxyModel type, so a chain after it reaches only
     * EpoxyModel methods.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
