/*
 * Wraps the stories model so an Epoxy list can set its list of story items and a story listener in
 * one chain, bound through a StoriesHolder. Setters call onMutation and then store the value.
 * addTo records the model's hash, and the pre- and post-bind hooks recheck it, so a field changed
 * after adding fails those checks. The overrides of id, layout, show, hide and spanSizeOverride
 * only delegate and return this concrete type.
 */
package app.listing.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.stories.StoryItem;

/**
 * Generated EpoxyModel for {@link StoriesModel}.
 */
public class StoriesModel_ extends StoriesModel
            implements com.airbnb.epoxy.GeneratedModel<StoriesModel.StoriesHolder>, app.listing.epoxy.StoriesModelBuilder {

        @Override
    public StoriesModel_ id(@Nullable CharSequence id) {
            super.id(id);
            return this;
        }
     
    public StoriesModel_ id(@Nullable CharSequence id, long secondaryId) {
            super.id(id, secondaryId);
            return this;
        }
     
    public StoriesModel_ id(
                @Nullable CharSequence id,
                @Nullable CharSequence... otherIds) {
            super.id(id, otherIds);
            return this;
        }
     
    public StoriesModel_ id(@Nullable Number... ids) {
            super.id(ids);
            return this;
        }
     
    public StoriesModel_ layout(int layoutRes) {
            super.layout(layoutRes);
            return this;
        }
     
    /**
     * onMutation runs first, then the field is written. The listener counts toward equals and
     * hashCode only by whether it is null.
     */
    public StoriesModel_ listener(@NonNull StoryModel.StoryListener listener) {
            onMutation();
            this.listener = listener;
            return this;
        }
     
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoriesHolder object) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
        }
     
    public void onVisibilityStateChanged(int visibilityState, StoriesHolder object) {
            super.onVisibilityStateChanged(visibilityState, object);
        }
     
    /**
     * Nulls stories and listener before super.reset restores the base state, so a reused model
     * holds no list from its earlier use.
     */
    public StoriesModel_ reset() {
            this.stories = null;
            this.listener = null;
            super.reset();
            return this;
        }
     
    public StoriesModel_ show() {
            super.show();
            return this;
        }
     
    public StoriesModel_ show(boolean show) {
            super.show(show);
            return this;
        }
     
    public StoriesModel_ spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
            super.spanSizeOverride(spanSizeOverride);
            return this;
        }
     
    /**
     * The list reference is stored as given, so editing its contents after addTo changes hashCode
     * and makes the bind checks fail.
     */
    public StoriesModel_ stories(@NonNull List<StoryItem> stories) {
            onMutation();
            this.stories = stories;
            return this;
        }
     
    public void unbind(StoriesModel.StoriesHolder object) {
            super.unbind(object);
        }
     

    /**
     * Adds the model, then stores its hash so handlePreBind and handlePostBind can detect later
     * changes.
     */
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * stories is compared with List.equals, element by element in order, with two nulls counting
     * as equal; the listener is compared only by presence.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StoriesModel_)) return false;
        if (!super.equals(o)) return false;
        StoriesModel_ that = (StoriesModel_) o;
        if (stories != null ? !stories.equals(that.stories) : that.stories != null) {
             return false;
        }
        if ((listener == null) != (that.listener == null)) {
             return false;
        }

        return true;
    }

    /**
     * Mirrors equals. Example: base hash 0, an empty list (hash 1) and a listener give 1, then 31
     * * 1 + 1 = 32; with a null list and no listener the result is 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (stories != null ? stories.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StoriesViewHolder_{"
            + "stories=" + stories
            + ", listener=" + listener
            + "}"
            + super.toString();
    }

    /**
     * Each call builds a fresh StoriesHolder for a new view.
     */
    @Override
    public StoriesHolder createNewHolder(ViewParent parent) {
        return new StoriesHolder();
    }

    @Override
    public void handlePostBind(StoriesHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

   /**
    * Checks before binding that the hash stored by addTo still matches; handlePostBind repeats the
    * check after the bind.
    */
   @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StoriesHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StoriesModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public StoriesModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StoriesModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


}
