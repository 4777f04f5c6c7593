/*
 * Holds the setup of a chips filter row for an Epoxy controller: the chips item, a row listener
 * and up to four lifecycle callbacks. Every setter calls onMutation before writing, so changes can
 * be refused once the model has been added. After addTo enables debug validation, the pre-bind and
 * post-bind hooks compare the model's current state with its state when added and report any
 * difference with the row position. Unbind and visibility events reach both the optional callbacks
 * and the parent class, and reset nulls all six fields so the instance can be reused.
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

/**
 * Epoxy model for a filter chips row; every setter and id call returns this model so
 * builder calls can be chained in a controller.
 */
public class FilterChipsViewHolder_ extends FilterChipsViewHolder implements GeneratedModel<FilterChipsViewHolder.ViewHolder>, FilterChipsViewHolderBuilder {
    /**
     * Each callback is null until its setter runs; equals and hashCode only see whether it is set,
     * not which callback it is.
     */
    private OnModelBoundListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public FilterChipsViewHolder_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The parent adds the model first, then validation is turned on for the model as added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FilterChipsViewHolder.ViewHolder object, final int position) {
        // Checks before binding that nothing changed since the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FilterChipsViewHolder.ViewHolder holder, final int position) {
        // The callback runs first and the check second, so a callback that mutates the model is
        // reported as a change during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FilterChipsViewHolder_ onBind(
            OnModelBoundListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> listener) {
        // Called before the field is written so a model already in a controller can refuse the
        // change with its state untouched.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FilterChipsViewHolder.ViewHolder object) {
        // The parent's unbind runs before the callback, which then sees the holder already
        // unbound.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FilterChipsViewHolder_ onUnbind(
            OnModelUnboundListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FilterChipsViewHolder.ViewHolder object) {
        // The callback runs before the parent here, the opposite order from unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FilterChipsViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    FilterChipsViewHolder.ViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FilterChipsViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FilterChipsViewHolder_ filterItem(FilterItem.Chips filterItem) {
        // The item is compared by content in equals, so replacing it with an unequal item makes
        // the row count as changed.
        onMutation();
        this.filterItem = filterItem;
        return this;
    }

    /**
     * Returns null until filterItem is set and again after reset.
     */
    public FilterItem.Chips filterItem() {
        return filterItem;
    }

    @Override
    public FilterChipsViewHolder_ listener(FilterChipsViewHolder.Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public FilterChipsViewHolder.Listener listener() {
        return listener;
    }

    /**
     * These overloads, like layout, span and visibility below, only delegate to the parent and
     * return this typed as the concrete model so a chain can go on to its setters.
     */
    @Override
    public FilterChipsViewHolder_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public FilterChipsViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterChipsViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterChipsViewHolder.ViewHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a new holder.
        return new FilterChipsViewHolder.ViewHolder();
    }

    @Override
    public FilterChipsViewHolder_ reset() {
        // All six fields go back to null before the parent resets, so a reused model carries
        // nothing from its last configuration.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.filterItem = null;
        this.listener = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FilterChipsViewHolder_)) return false;
        // This class's fields are compared only once the parent's equality holds.
        if (!super.equals(o)) return false;
        FilterChipsViewHolder_ that = (FilterChipsViewHolder_) o;
        // Callbacks match by presence: two models holding different bound callbacks pass this
        // check.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Null-safe: two null items match, while a null and a non-null item do not.
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) return false;
        // The row listener is compared by presence like the callbacks.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Follows the same fields and rules as equals. With a parent hash of 0, nothing set but an
        // item whose hash is 5, the steps stay 0 through the four callbacks, become 5 at the item
        // and 155 after the listener; large values wrap in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
        result = 31 * result + (listener == null  ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The item and listener print through their own toString, with the parent's text appended
        // after the brace.
        return "FilterChipsViewHolder_{" +
                "filterItem=" + filterItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
