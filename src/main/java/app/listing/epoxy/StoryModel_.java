/*
 * Wraps a single story model so an Epoxy list can set its story item, listener and position in one
 * chain, bound through a StoryHolder. The item and listener are fields of this class, while
 * position lives in the base model and is reached through setPosition and getPosition. Setters
 * call onMutation before writing. addTo records the model's hash, and the pre- and post-bind hooks
 * recheck it, so equals and hashCode cover all three values.
 */
package app.listing.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.stories.StoryItem;

/**
 * Generated EpoxyModel for {@link StoryModel}.
 */
public class StoryModel_ extends StoryModel
            implements com.airbnb.epoxy.GeneratedModel<StoryModel.StoryHolder>, app.listing.epoxy.StoryModelBuilder{

	        /**
	         * Delegates to the base and returns this type so the chain can continue into
	         * storyItem, position or listener.
	         */
	        @Override
    public StoryModel_ hide() {
            super.hide();
            return this;
        }
     
    public StoryModel_ id(long id) {
            super.id(id);
            return this;
        }
     
    public StoryModel_ id(long id1, long id2) {
            super.id(id1, id2);
            return this;
        }
     
    public StoryModel_ id(@Nullable CharSequence s) {
            super.id(s);
            return this;
        }
     
    public StoryModel_ id(@Nullable CharSequence id, long secondaryId) {
            super.id(id, secondaryId);
            return this;
        }
     
    public StoryModel_ id(
                @Nullable CharSequence id,
                @Nullable CharSequence... otherIds) {
            super.id(id, otherIds);
            return this;
        }
     
    public StoryModel_ id(@Nullable Number... ids) {
            super.id(ids);
            return this;
        }
     
    public StoryModel_ layout(int layoutRes) {
            super.layout(layoutRes);
            return this;
        }
     
    public StoryModel_ listener(@NonNull StoryModel.StoryListener listener) {
            onMutation();
            this.listener = listener;
            return this;
        }
     
    /**
     * Position is written through the base setter rather than a field here, after onMutation so a
     * late change is caught.
     */
    public StoryModel_ position(int position) {
            onMutation();
            super.setPosition(position);
            return this;
        }
     
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoryHolder object) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
        }
     
    /**
     * Nulls the item and listener and sets position back to 0 before super.reset restores the base
     * state.
     */
    public StoryModel_ reset() {
            this.listener = null;
            this.storyItem = null;
            super.setPosition(0);
            super.reset();
            return this;
        }
     
    public StoryModel_ show() {
            super.show();
            return this;
        }
     
    public StoryModel_ show(boolean show) {
            super.show(show);
            return this;
        }
     
    public StoryModel_ spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
            super.spanSizeOverride(spanSizeOverride);
            return this;
        }
     
    public StoryModel_ storyItem(@NonNull StoryItem storyItem) {
            onMutation();
            this.storyItem = storyItem;
            return this;
        }
     
    public void unbind(StoryHolder object) {
            super.unbind(object);
        }
     

    /**
     * Adds the model first, then stores its hash for the bind-time checks.
     */
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Equal when the base fields match, both models have or lack a listener, the items are equal
     * or both null, and the positions match. Positions 2 and 3 make otherwise identical models
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StoryModel_)) return false;
        if (!super.equals(o)) return false;
        StoryModel_ that = (StoryModel_) o;
        if ((listener == null) != (that.listener == null)) {
             return false;
        }
        if (storyItem != null ? !storyItem.equals(that.storyItem) : that.storyItem != null) {
             return false;
        }
        if (getPosition() != that.getPosition()) {
             return false;
        }

        return true;
    }

    /**
     * Adds listener presence, then the item hash, then position, multiplying by 31 before each of
     * the last two. Example: base hash 0, no listener, a null item and position 3 give 0, 0, 0,
     * then 31 * 0 + 3 = 3.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (listener != null ? 1 : 0);
        result = 31 * result + (storyItem != null ? storyItem.hashCode() : 0);
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "StoryViewHolder_{"
            + "listener=" + listener
            + ", storyItem=" + storyItem
            + ", position=" + getPosition()
            + "}"
            + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, StoryHolder object) {
            super.onVisibilityStateChanged(visibilityState, object);
        }
     
    /**
     * Returns a new StoryHolder per call, so each view gets its own.
     */
    @Override
    public StoryHolder createNewHolder(ViewParent parent) {
        return new StoryHolder();
    }

    @Override
    public void handlePostBind(StoryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

   /**
    * Fails if the hash stored by addTo changed before binding; handlePostBind repeats the check
    * after the bind.
    */
   @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StoryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    }
