/*
 * Concrete model for the search query row: it stores the query, the listener and four optional
 * lifecycle callbacks, and hands out the holder that the base class binds. Every setter calls
 * onMutation before it writes and returns this, so a controller can chain calls while it builds.
 * Equality and hashCode compare the query by value and every listener only by presence. The
 * library compares the hash taken when the model is added with the hash at bind time, so these two
 * methods decide what counts as a change.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for a search query row; every setter and id call returns this model so
 * builder calls can be chained in a controller.
 */
public class FilterSearchViewHolder_ extends FilterSearchViewHolder implements GeneratedModel<FilterSearchViewHolder.ViewHolder>, FilterSearchViewHolderBuilder {
    /**
     * Optional callback run after every bind, with null meaning none. Like the other three
     * callbacks, it counts toward equality only by being set or not.
     */
    private OnModelBoundListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public FilterSearchViewHolder_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo so that the library keeps the model's add-time state, which
        // handlePreBind and handlePostBind check against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FilterSearchViewHolder.ViewHolder object, final int position) {
        // Throws if the hash differs from the one taken when the model was added. For example,
        // searchQuery changed from "sofa" to "bed" after adding fails here, but a new listener
        // object in place of another passes.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FilterSearchViewHolder.ViewHolder holder, final int position) {
        // The bound callback runs before the second check, so a callback that changes the model
        // during bind is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FilterSearchViewHolder_ onBind(
            OnModelBoundListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> listener) {
        // onMutation comes before the field is written, so a forbidden change is reported while
        // the old value is still in place.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FilterSearchViewHolder.ViewHolder object) {
        // The base unbind runs before the callback, while both visibility hooks below notify their
        // callback first.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FilterSearchViewHolder_ onUnbind(
            OnModelUnboundListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FilterSearchViewHolder.ViewHolder object) {
        // The callback hears of the new visibility state before the base handling runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FilterSearchViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    FilterSearchViewHolder.ViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FilterSearchViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FilterSearchViewHolder_ searchQuery(String searchQuery) {
        onMutation();
        // The holder writes this query into the field on bind, and both null and an empty query
        // leave the clear button hidden there.
        this.searchQuery = searchQuery;
        return this;
    }

    /**
     * A plain read with no onMutation, so it may be called on a model that has already been added.
     */
    public String searchQuery() {
        return searchQuery;
    }

    @Override
    public FilterSearchViewHolder_ listener(FilterSearchViewHolder.Listener listener) {
        onMutation();
        // Swapping one listener object for another leaves equals and hashCode unchanged, so only a
        // switch between null and set counts as a change.
        this.listener = listener;
        return this;
    }

    public FilterSearchViewHolder.Listener listener() {
        return listener;
    }

    @Override
    public FilterSearchViewHolder_ id(long id) {
        // Each id overload defers to the base and only narrows the return type, so chained calls
        // keep this class.
        super.id(id);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public FilterSearchViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterSearchViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterSearchViewHolder.ViewHolder createNewHolder(ViewParent parent) {
        // Every call returns a new, empty holder; the model keeps no reference to it.
        return new FilterSearchViewHolder.ViewHolder();
    }

    @Override
    public FilterSearchViewHolder_ reset() {
        // All six fields go back to null before the base reset, so a reused model carries no query
        // or callbacks from its last use.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.searchQuery = null;
        this.listener = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        // Checks run from cheapest to dearest: identity, type, the base model's own fields, then
        // the callbacks by presence.
        if (o == this) return true;
        if (!(o instanceof FilterSearchViewHolder_)) return false;
        if (!super.equals(o)) return false;
        FilterSearchViewHolder_ that = (FilterSearchViewHolder_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Only searchQuery is compared by value; a changed item makes the model unequal and
        // triggers a rebind.
        if (searchQuery != null ? !searchQuery.equals(that.searchQuery) : that.searchQuery != null) return false;
        // For example, two models with query "sofa" and different listener objects are equal, but
        // one with a null listener is not.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: listeners add 1 or 0 by presence, searchQuery adds its own hash, so equal
        // models always get equal hashes.
        int result = super.hashCode();
        // For example, with no callbacks, a null query and a listener set, the result is 31^6
        // times the base hash plus 1, with int overflow wrapping silently.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (searchQuery != null ? searchQuery.hashCode() : 0);
        result = 31 * result + (listener == null  ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Prints the query and the listener's own toString, then the base description.
        return "FilterSearchViewHolder_{" +
                "searchQuery=" + searchQuery +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
