/*
 * Wraps SearchHistoryModel for Epoxy so that each setter and id overload returns this subclass. A
 * controller can then chain id, item and listener in one expression before addTo. Writes to item
 * and listener pass through onMutation, and addTo registers the model with debug validation.
 * handlePreBind and handlePostBind then check that the model's state has not changed since that
 * point. equals and hashCode cover the base fields, the item, and whether a listener is set, and
 * Epoxy uses them to decide whether a row needs rebinding.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the history title row with its clear action; equality uses the item and listener
 * presence.
 */
public class SearchHistoryModel_ extends SearchHistoryModel implements GeneratedModel<SearchHistoryModel.SearchHistoryClearHolder>, SearchHistoryModelBuilder {


    /**
     * Sets the id through the base id(CharSequence) and returns this subclass, so the chain keeps
     * its type; id(CharSequence) below routes here.
     */
    @Override
    public SearchHistoryModel_ idChained(@Nullable CharSequence idChained) {
        super.id(idChained);
        return this;
    }


    @Override
    public SearchHistoryModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public SearchHistoryModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public SearchHistoryModel_ id(@Nullable Number... key) {
        super.id(key);
        return this;
    }


    /**
     * The item is part of equals and hashCode, so changing it makes the model differ from its
     * previous build and the row is rebound.
     */
    @Override
    public SearchHistoryModel_ setItem(@NonNull by.zalrezo.filter.data.SearchForm.SearchFormItem.SearchHistoryTitle item) {
        // Mutation guard must come before the field write.
        onMutation();
        this.item = item;
        return this;
    }


    @Override
    public SearchHistoryModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Only null versus non-null matters to equals, so replacing one listener with another on an
     * otherwise equal model does not by itself count as a change.
     */
    @Override
    public SearchHistoryModel_ setListener(@NonNull SearchHistoryModel.SearchHistoryClearListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraTop, int extraBottom, SearchHistoryModel.SearchHistoryClearHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraTop, extraBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchHistoryModel.SearchHistoryClearHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Returns the model to its defaults so it can be configured again; afterwards item and
     * listener are both null, which equals and hashCode treat as unset.
     */
    @Override
    public SearchHistoryModel_ reset() {
        // Clears fields before the base reset.
        this.listener = null;
        this.item = null;
        super.reset();
        return this;
    }


    @Override
    public SearchHistoryModel_ hide() {
        super.hide();
        return this;
    }


    @Override
    public SearchHistoryModel_ show() {
        super.show();
        return this;
    }


    @Override
    public SearchHistoryModel_ show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public SearchHistoryModel_ id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public SearchHistoryModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @Override
    public SearchHistoryModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SearchHistoryModel.SearchHistoryClearHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation runs after the base add.
        addWithDebugValidation(controller);
    }

    /**
     * Two models with equal base fields and equal items, each holding a different non-null
     * listener, compare equal; if only one of them has a listener, they differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchHistoryModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchHistoryModel_ that = (SearchHistoryModel_) o;
        // Listener identity is ignored, only whether one is set.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // A null item equals only another null item.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    /**
     * Stays consistent with equals: the listener adds only 1 or 0, so two models that are equal
     * under equals but hold different listeners produce the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener bit first, then the item hash, in the same order as equals.
        result = 28629151 * result + (listener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchHistoryViewHolder_{" +
                "listener=" + listener +
                ", item=" + item +
                "}" + super.toString();
    }

    /**
     * Returns a new empty holder on every call, so no holder is shared between rows.
     */
    @Override
    public SearchHistoryModel.SearchHistoryClearHolder createNewHolder(ViewParent parent) {
        return new SearchHistoryModel.SearchHistoryClearHolder();
    }

    @Override
    public void handlePostBind(SearchHistoryModel.SearchHistoryClearHolder holder, int position) {
        // Throws if state changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModels, SearchHistoryModel.SearchHistoryClearHolder holder, int position) {
        // Throws if state changed after addTo and before bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Routes the plain CharSequence id through idChained, so both entry points set the id the same
     * way.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return idChained(id);
    }
}
