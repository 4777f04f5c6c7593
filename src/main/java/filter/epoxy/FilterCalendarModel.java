/*
 * Wraps CalendarInputModel as the Epoxy model for the calendar range filter row, holding a
 * FilterItem.CalendarRange and a CalendarListener. Setters return this for chaining and call
 * onMutation before writing a field. addTo registers the model with a controller and records its
 * state, and the pre- and post-bind hooks then check that this state has not moved. equals and
 * hashCode cover the base fields, the range item and whether a listener is present, so they govern
 * when Epoxy sees the row as changed.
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

public class FilterCalendarModel extends CalendarInputModel implements GeneratedModel<CalendarInputModel.CalendarHolder>, FilterCalendarModelBuilder {

    /**
     * The id, layout, show, hide and spanSizeOverride overrides only forward to EpoxyModel and
     * narrow the return type to FilterCalendarModel.
     */
    @Override
    public FilterCalendarModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    /**
     * The builder's text-id setter. It forwards to EpoxyModel.id(CharSequence) and keeps the
     * FilterCalendarModel type for chaining.
     */
    @Override
    public FilterCalendarModel idText(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterCalendarModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FilterCalendarModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FilterCalendarModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterCalendarModel layout(int y) {
        super.layout(y);
        return this;
    }

    /**
     * onMutation comes first so that writing a callback into a model already handed to a
     * controller can be detected.
     */
    @Override
    public FilterCalendarModel listener(@NonNull CalendarListener mItem) {
        onMutation();
        this.listener = mItem;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CalendarInputModel.CalendarHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CalendarHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * The listener and range are cleared before super.reset, leaving the model with neither.
     */
    @Override
    public FilterCalendarModel reset() {
        listener = null;
        filterItem = null;
        super.reset();
        return this;
    }

    @Override
    public FilterCalendarModel show() {
        super.show();
        return this;
    }

    @Override
    public FilterCalendarModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterCalendarModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(CalendarInputModel.CalendarHolder holder) {
        super.unbind(holder);
    }

    /**
     * Adding happens in super.addTo. addWithDebugValidation then records the state used by both
     * bind hooks.
     */
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    /**
     * Listener presence is checked before the range item here, the reverse of the chips and
     * grouped models. Only null-ness of the listener counts, so different non-null callbacks still
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterCalendarModel)) return false;
        if (!super.equals(o)) return false;
        FilterCalendarModel that = (FilterCalendarModel) o;
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        return true;
    }


    /**
     * The listener flag is added right after the 31^5 scaling, and the range hash comes last with
     * a factor of 31. Example: base hash 1, listener set, range hash 5 gives 28629152, then 31 *
     * 28629152 + 5 = 887503717.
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
        return "FilterCalendarViewHolder_{"
                + "listener=" + listener
                + ", filterItem=" + filterItem
                + "}"
                + super.toString();
    }


    /**
     * parent is unused, and every call yields a new empty CalendarHolder.
     */
    @Override
    public CalendarInputModel.CalendarHolder createNewHolder(ViewParent parent) {
        return new CalendarInputModel.CalendarHolder();
    }

    /**
     * Setting the range changes hashCode, so it must happen before addTo or the bind hooks will
     * fail.
     */
    @Override
    public FilterCalendarModel filterItem(@NonNull FilterItem.CalendarRange mItem) {
        onMutation();
        this.filterItem = mItem;
        return this;
    }

    /**
     * Fails if the model's state shifted while the holder at position was being bound.
     */
    @Override
    public void handlePostBind(CalendarInputModel.CalendarHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails if anything changed the model after it was added and before this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, CalendarInputModel.CalendarHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FilterCalendarModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterCalendarModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Delegates to idText, but the declared return type is EpoxyModel, so a chain that continues
     * from this call sees only EpoxyModel methods.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
