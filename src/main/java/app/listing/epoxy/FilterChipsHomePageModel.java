/*
 * Wraps the filter-chips model so an Epoxy list can set its chip item and listener in one chain,
 * bound through a FilterChipsHolder. Setters call onMutation before writing a field. addTo records
 * the model's hash when it joins a controller, and handlePreBind and handlePostBind recheck that
 * hash, so equals and hashCode must include each field a setter writes. The remaining overrides
 * delegate to the base model and only narrow the return type for chaining.
 */
package app.listing.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;

/**
 * Generated EpoxyModel for {@link FilterChipsModel}.
 */
public class FilterChipsHomePageModel extends FilterChipsModel
            implements com.airbnb.epoxy.GeneratedModel<FilterChipsModel.FilterChipsHolder>, app.listing.epoxy.FilterChipsHomePageModelBuilder{

	        /**
	         * Pass-through: the base id call does the work, and this returns the concrete type so
	         * filterChips and listener stay reachable in a chain.
	         */
	        @Override
    public FilterChipsHomePageModel id(long id1, long id2) {
            super.id(id1, id2);
            return this;
        }
     
    public FilterChipsHomePageModel id(@Nullable CharSequence s) {
            super.id(s);
            return this;
        }
     
    public FilterChipsHomePageModel id(@Nullable CharSequence id, long secondaryId) {
            super.id(id, secondaryId);
            return this;
        }
     
    public FilterChipsHomePageModel id(
                @Nullable CharSequence id,
                @Nullable CharSequence... otherIds) {
            super.id(id, otherIds);
            return this;
        }
     
    public FilterChipsHomePageModel id(@Nullable Number... ids) {
            super.id(ids);
            return this;
        }
     
    public FilterChipsHomePageModel layout(int layoutRes) {
            super.layout(layoutRes);
            return this;
        }
     
    /**
     * onMutation runs before the assignment so a change made after addTo can be caught by the bind
     * checks.
     */
    public FilterChipsHomePageModel listener(@NonNull FilterChipsListener listener) {
            onMutation();
            this.listener = listener;
            return this;
        }
     
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FilterChipsHolder object) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
        }
     
    public void onVisibilityStateChanged(int visibilityState, FilterChipsHolder object) {
            super.onVisibilityStateChanged(visibilityState, object);
        }
     
    /**
     * Nulls this class's fields before super.reset restores the base state, so a reused model
     * carries nothing from its earlier use.
     */
    public FilterChipsHomePageModel reset() {
            this.listener = null;
            this.filterChips = null;
            super.reset();
            return this;
        }
     
    public FilterChipsHomePageModel show() {
            super.show();
            return this;
        }
     
    public FilterChipsHomePageModel show(boolean show) {
            super.show(show);
            return this;
        }
     
    public FilterChipsHomePageModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
            super.spanSizeOverride(spanSizeOverride);
            return this;
        }
     
    public void unbind(FilterChipsHolder object) {
            super.unbind(object);
        }
     

    /**
     * Order matters: the model is added first, then its hash is stored for the later bind checks.
     */
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Base fields are checked first through super.equals. The listener is then compared only by
     * presence, while filterChips must be equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FilterChipsHomePageModel)) return false;
        if (!super.equals(o)) return false;
        FilterChipsHomePageModel that = (FilterChipsHomePageModel) o;
        if ((listener == null) != (that.listener == null)) {
             return false;
        }
        if (filterChips != null ? !filterChips.equals(that.filterChips) : that.filterChips != null) {
             return false;
        }

        return true;
    }

    /**
     * Listener presence is added before the chips hash, matching equals. Example: base hash 2, a
     * listener and a chips hash of 5 give 57258302, then 57258303, then 31 * 57258303 + 5 =
     * 1775007398.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (listener != null ? 1 : 0);
        result = 31 * result + (filterChips != null ? filterChips.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterChipsHomePageViewHolder_{"
            + "listener=" + listener
            + ", filterChips=" + filterChips
            + "}"
            + super.toString();
    }

    /**
     * Hands Epoxy a new, empty holder on each call, so no two views share one.
     */
    @Override
    public FilterChipsHolder createNewHolder(ViewParent parent) {
        return new FilterChipsHolder();
    }

    public FilterChipsHomePageModel filterChips(@NonNull ListingItem.FilterChipsItem filterChips) {
            onMutation();
            this.filterChips = filterChips;
            return this;
        }
     
    @Override
    public void handlePostBind(FilterChipsHolder object, int position) {
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
     
    /**
     * Fails if the hash stored by addTo no longer matches before binding; handlePostBind runs the
     * same test after binding.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, FilterChipsHolder object, int position) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
     
    public FilterChipsHomePageModel hide() {
            super.hide();
            return this;
        }
     
    public FilterChipsHomePageModel id(long id) {
            super.id(id);
            return this;
        }
     
     
	}
