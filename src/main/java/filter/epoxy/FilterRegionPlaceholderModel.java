/*
 * Acts as the Epoxy model for the region placeholder row, extending RegionPlaceholderModel with a
 * FilterItem.RegionPlaceholder and a PlaceholderListener. Fields are set through chainable setters
 * that call onMutation first. addTo then registers the model and records its state, and
 * handlePreBind and handlePostBind compare the live state with that record. equals and hashCode
 * weigh the base fields, the placeholder item and whether a listener exists, and their result
 * governs when Epoxy treats the row as changed.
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

public class FilterRegionPlaceholderModel extends RegionPlaceholderModel implements GeneratedModel<RegionPlaceholderModel.PlaceholderHolder>, FilterRegionPlaceholderModelBuilder {

    /**
     * The id, layout and visibility overrides only call through to EpoxyModel and keep
     * FilterRegionPlaceholderModel as the return type.
     */
    @Override
    public FilterRegionPlaceholderModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    /**
     * The builder's text-id setter, passing the key to EpoxyModel.id(CharSequence).
     */
    @Override
    public FilterRegionPlaceholderModel idText(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * onMutation precedes the write so Epoxy can notice a callback being set on a model already
     * added to a controller.
     */
    @Override
    public FilterRegionPlaceholderModel listener(@NonNull PlaceholderListener mItem) {
        onMutation();
        this.listener = mItem;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RegionPlaceholderModel.PlaceholderHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PlaceholderHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * The listener and item are cleared ahead of super.reset, so the reset model carries neither.
     */
    @Override
    public FilterRegionPlaceholderModel reset() {
        listener = null;
        filterItem = null;
        super.reset();
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel show() {
        super.show();
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(RegionPlaceholderModel.PlaceholderHolder holder) {
        super.unbind(holder);
    }

    /**
     * Registration happens in super.addTo. addWithDebugValidation afterwards saves the state that
     * the bind hooks check.
     */
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    /**
     * As in the calendar model, listener presence is compared before the item. Only null versus
     * non-null matters for the listener, while the item must be equal or null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterRegionPlaceholderModel)) return false;
        if (!super.equals(o)) return false;
        FilterRegionPlaceholderModel that = (FilterRegionPlaceholderModel) o;
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        return true;
    }


    /**
     * Listener presence is added just after scaling the base hash by 31^5, and the item's hash is
     * mixed in last. Example: base hash 1, listener set, no item gives 28629152, then 31 *
     * 28629152 = 887503712. Swapping one non-null listener for another leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        // 28629151 = 31^5
        int result = super.hashCode() * 28629151 + (listener != null ? 1 : 0);
        result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "FilterRegionPlaceholderViewHolder_{"
                + "listener=" + listener
                + ", filterItem=" + filterItem
                + "}"
                + super.toString();
    }


    /**
     * The parent view is not used, and every call creates an empty PlaceholderHolder.
     */
    @Override
    public PlaceholderHolder createNewHolder(ViewParent parent) {
        return new PlaceholderHolder();
    }

    /**
     * Setting the item changes hashCode, so doing it after addTo makes the bind-time checks fail.
     */
    @Override
    public FilterRegionPlaceholderModel filterItem(@NonNull FilterItem.RegionPlaceholder mItem) {
        onMutation();
        this.filterItem = mItem;
        return this;
    }

    /**
     * Fails if binding the holder at position changed the model's state.
     */
    @Override
    public void handlePostBind(RegionPlaceholderModel.PlaceholderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails if the model was changed after being added and before this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, RegionPlaceholderModel.PlaceholderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FilterRegionPlaceholderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterRegionPlaceholderModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Delegates to idText, but the EpoxyModel return type means later chained calls lose the
     * placeholder-specific setters.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
