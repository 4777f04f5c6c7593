/*
 * Epoxy model for a filter-select row that adds chainable setters, lifecycle callbacks and change
 * checks on top of FilterSelectViewHolder. Data setters call onMutation before writing, and addTo
 * records the state so the pre-bind and post-bind hooks can verify it has not changed. The four
 * stored callbacks fire from the matching bind, unbind and visibility hooks, and reset clears them
 * with the data. equals and hashCode, which Epoxy uses to decide whether a row needs rebinding,
 * compare filterItem by value but the callbacks and listener only by presence.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import android.view.ViewParent;
import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FilterSelectViewHolder_ extends FilterSelectViewHolder
        implements GeneratedModel<FilterSelectViewHolder.ViewHolder>, FilterSelectViewHolderBuilder {

    /**
     * Optional callbacks set through the builder, where null means none; equals and hashCode only
     * see whether each one is set.
     */
    private OnModelBoundListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder>
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder>
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so Epoxy records the model's state at add time for the later
        // validateStateHasNotChangedSinceAdded checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, ViewHolder viewHolder, int position) {
        // Compares the current state against the one recorded in addTo, reporting this message
        // with the adapter position if any field changed in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and" 
        + " being bound.", position);
    }

    @Override
    public void handlePostBind(ViewHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound callback runs before the validation, so a callback that mutates this model
            // during bind is caught by the check that follows.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FilterSelectViewHolder_ onBind(
            OnModelBoundListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> listener) {
        // onMutation comes before the write, so Epoxy can reject the change before any state is
        // altered; the other callback and data setters below keep the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewHolder holder) {
        // The super-class unbind runs first, so the callback sees the holder after it has already
        // been unbound.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public FilterSelectViewHolder_ onUnbind(
            OnModelUnboundListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewHolder viewHolder) {
        // Unlike unbind, the callback is notified before the super-class handler; the
        // visibility-change hook below uses the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, viewHolder, 
                visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, viewHolder);
    }

    @Override
    public FilterSelectViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> listener
    ) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, 
                                    int visibleWidth, ViewHolder viewHolder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder, 
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
    }

    @Override
    public FilterSelectViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FilterSelectViewHolder_, FilterSelectViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FilterSelectViewHolder_ filterItem(FilterItem.Select filterItem) {
        onMutation();
        // filterItem is compared by value in equals and hashCode, so replacing it with an unequal
        // item marks the row as changed.
        this.filterItem = filterItem;
        return this;
    }

    public by.zalrezo.re.filter.ui.data.FilterItem.Select filterItem() {
        return filterItem;
    }

    @Override
    public FilterSelectViewHolder_ listener(FilterSelectViewHolder.Listener listener) {
        onMutation();
        // Only whether a listener is set counts for equality, so swapping one non-null listener
        // for another changes neither equals nor hashCode.
        this.listener = listener;
        return this;
    }

    public FilterSelectViewHolder.Listener listener() {
        return listener;
    }

    @Override
    public FilterSelectViewHolder_ iconResId(int iconResId) {
        onMutation();
        // Stored through the super-class setter; iconResId() reads it back through the matching
        // getter.
        super.setIconResId(iconResId);
        return this;
    }

    public int iconResId() {
        return super.getIconResId();
    }

    @Override
    public FilterSelectViewHolder_ id(long id) {
        // The id, layout, span and visibility overloads delegate to EpoxyModel and only narrow the
        // return type so chaining keeps the concrete class.
        super.id(id);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public FilterSelectViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterSelectViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ViewHolder createNewHolder(ViewParent parent) {
        // Each call returns a fresh holder; the parent view is not used.
        return new ViewHolder();
    }

    @Override
    public FilterSelectViewHolder_ reset() {
        // Clears every callback, the item and the listener, and sets the icon to 0 before the
        // super-class reset, so the model can be configured from scratch.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        filterItem = null;
        listener = null;
        super.setIconResId(0);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterSelectViewHolder_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        FilterSelectViewHolder_ that = (FilterSelectViewHolder_) o;

        // Callbacks are compared by null-ness only, so two models that each have a different bound
        // callback still pass these checks.
        if (onModelBoundListener_epoxyGeneratedModel == null
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (onModelUnboundListener_epoxyGeneratedModel == null
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (onModelVisibilityChangedListener_epoxyGeneratedModel == null
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // filterItem is compared with its own equals, and two null items count as equal.
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each callback and the listener add 1 if set and 0 if not, and filterItem
        // adds its own hash. Example: with super hash h, only the bound callback set, and no item
        // or listener, the result is h·31^6 + 31^5, with int overflow wrapping.
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (filterItem != null ? filterItem.hashCode() : 0);
        _result = 31 * _result + (listener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The class's own fields come first inside braces, followed directly by the super-class
        // string.
        return "FilterSelectViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                ", iconResId=" + getIconResId() +
                "}" + super.toString();
    }
}
