/*
 * Wraps the categories-navigator model so an Epoxy list can set its item and listener in one chain
 * and have Epoxy watch them for changes. Each setter calls onMutation before storing its field.
 * addTo records the model's state when it joins a controller, and the pre- and post-bind hooks
 * compare against that record, so equals and hashCode have to cover every field a setter writes.
 * The re-declared inherited setters only change the return type to this class.
 */
package app.listing.epoxy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;

/**
 * Generated EpoxyModel for {@link CategoriesNavigatorModel}.
 */
public class CategoriesNavigatorModel_ extends CategoriesNavigatorModel
            implements com.airbnb.epoxy.GeneratedModel<View>, app.listing.epoxy.CategoriesNavigatorModelBuilder{

    /**
     * Returns this class instead of the base type so a chain can still reach
     * categoriesNavigatorItem and listener afterwards; the other pass-through setters below do the
     * same.
     */
    public CategoriesNavigatorModel_ show() {
            super.show();
            return this;
        }
     
    public CategoriesNavigatorModel_ show(boolean show) {
            super.show(show);
            return this;
        }
     
    public CategoriesNavigatorModel_ spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
            super.spanSizeOverride(spanSizeOverride);
            return this;
        }
     

    /**
     * Adds the model, then records its current hash for debug validation. Any setter called after
     * this makes the checks in handlePreBind and handlePostBind fail with their messages.
     */
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Equal only when the base fields match, the items are equal (two nulls count as equal) and
     * both models either have or lack a listener; which listener object is held is never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoriesNavigatorModel_)) return false;
        if (!super.equals(o)) return false;
        CategoriesNavigatorModel_ that = (CategoriesNavigatorModel_) o;
        if (categoriesNavigatorItem != null ? !categoriesNavigatorItem.equals(that.categoriesNavigatorItem) : that.categoriesNavigatorItem != null) {
             return false;
        }
        if ((listener == null) != (that.listener == null)) {
             return false;
        }

        return true;
    }

    /**
     * Follows equals: the item hash is added first, then the result is multiplied by 31, plus 1 if
     * a listener is set. Example: base hash 1, a null item and a listener give 28629151, then 31 *
     * 28629151 + 1 = 887503682; larger values wrap under int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (categoriesNavigatorItem != null ? categoriesNavigatorItem.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(View object) {
            super.unbind(object);
        }
     
    /**
     * onMutation comes before the assignment so Epoxy can flag a change made after the model was
     * added to a controller.
     */
    public CategoriesNavigatorModel_ categoriesNavigatorItem(@NonNull ListingItem.CategoriesNavigatorItem categoriesNavigatorItem) {
            onMutation();
            this.categoriesNavigatorItem = categoriesNavigatorItem;
            return this;
        }
     
    @Override
    public void handlePostBind(View object, int position) {
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
     
    /**
     * Checks before binding that the hash recorded by addTo still holds; handlePostBind repeats
     * the check afterwards to catch changes made by the bind itself.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, View object, int position) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
     
    public CategoriesNavigatorModel_ hide() {
            super.hide();
            return this;
        }
     
    public CategoriesNavigatorModel_ id(long id) {
            super.id(id);
            return this;
        }
     
    public CategoriesNavigatorModel_ id(long id1, long id2) {
            super.id(id1, id2);
            return this;
        }
     
    public CategoriesNavigatorModel_ id(@Nullable CharSequence s) {
            super.id(s);
            return this;
        }
     
    public CategoriesNavigatorModel_ id(@Nullable CharSequence id, long secondaryId) {
            super.id(id, secondaryId);
            return this;
        }
     
    public CategoriesNavigatorModel_ id(
                @Nullable CharSequence id,
                @Nullable CharSequence... otherIds) {
            super.id(id, otherIds);
            return this;
        }
     
    @Override
    public String toString() {
        return "CategoriesNavigatorViewHolder_{"
            + "categoriesNavigatorItem=" + categoriesNavigatorItem
            + ", listener=" + listener
            + "}"
            + super.toString();
    }

    public CategoriesNavigatorModel_ id(@Nullable Number... ids) {
            super.id(ids);
            return this;
        }
     
    public CategoriesNavigatorModel_ layout(int layoutRes) {
            super.layout(layoutRes);
            return this;
        }
     
    public CategoriesNavigatorModel_ listener(@NonNull CategoriesNavigatorModel.CategoriesNavigatorListener listener) {
            onMutation();
            this.listener = listener;
            return this;
        }
     
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View object) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
        }
     
    public void onVisibilityStateChanged(int visibilityState, View object) {
            super.onVisibilityStateChanged(visibilityState, object);
        }
     
    /**
     * Clears both fields before super.reset restores the base state, so a reused model keeps no
     * item or listener from its earlier use.
     */
    public CategoriesNavigatorModel_ reset() {
            this.categoriesNavigatorItem = null;
            this.listener = null;
            super.reset();
            return this;
        }
     
     
	}
