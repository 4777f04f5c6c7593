/*
 * Adds fluent setters, callback storage and value equality to StoryViewHolder, making a story tile
 * usable as an Epoxy model. Each setter calls onMutation before it writes a field, so Epoxy can
 * catch changes made after the model joined a controller. addTo records the model's state, and the
 * pre-bind and post-bind hooks check that state is unchanged. Four optional callbacks are stored
 * here and run from the bind, unbind and visibility hooks. equals and hashCode decide whether a
 * diff treats two models as the same content.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder;

import by.zalrezo.re.listing.ui.data.StoryItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class StoryViewHolder_ extends StoryViewHolder
        implements GeneratedModel<StoryViewHolder.ViewHolder>, StoryViewHolderBuilder {
    /**
     * Optional callbacks. Null means none. They are set only through the matching fluent method
     * and cleared by reset.
     */
    private OnModelBoundListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo. It captures the model's state so the later bind checks have
        // something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder,
            StoryViewHolder.ViewHolder object, final int position) {
        // Runs before binding. It fails with this message if a setter changed the model after
        // addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final StoryViewHolder.ViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Checked after the bound listener has run, so a listener that edits the model during bind
        // is also caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public StoryViewHolder_ onBind(
            OnModelBoundListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelBoundListener) {
        // onMutation runs before the write, so a change made after addTo is flagged rather than
        // applied silently.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(StoryViewHolder.ViewHolder object) {
        // The base unbind runs first, and only then does the optional listener receive the holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public StoryViewHolder_ onUnbind(
            OnModelUnboundListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, StoryViewHolder.ViewHolder object) {
        // Here the listener is notified before the base class handles the visibility state, the
        // reverse of the order used in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public StoryViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, StoryViewHolder.ViewHolder object) {
        // The same ordering holds: the listener gets the percentages and pixel sizes first, and
        // then the base handler runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public StoryViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<StoryViewHolder_, StoryViewHolder.ViewHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public StoryViewHolder_ listener(Listener listener) {
        // Same pattern as the other setters: flag the mutation, store the value, return this for
        // chaining.
        onMutation();
        this.listener = listener;
        return this;
    }

    public Listener listener() {
        return listener;
    }

    @Override
    public StoryViewHolder_ storyItem(StoryItem storyItem) {
        onMutation();
        this.storyItem = storyItem;
        return this;
    }

    public StoryItem storyItem() {
        return storyItem;
    }

    @Override
    public StoryViewHolder_ id(long id) {
        // Each id overload delegates to the base model and returns this as StoryViewHolder_, so a
        // chain keeps access to the story-specific setters.
        super.id(id);
        return this;
    }

    @Override
    public StoryViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StoryViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StoryViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StoryViewHolder_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public StoryViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public StoryViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public StoryViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public StoryViewHolder_ show() {
        // show and hide are overridden only to keep the subclass return type for chaining.
        super.show();
        return this;
    }

    @Override
    public StoryViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StoryViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected StoryViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // The parent view is ignored. Each call creates a fresh holder.
        return new StoryViewHolder.ViewHolder();
    }

    @Override
    public StoryViewHolder_ reset() {
        // Clears every field held here, including the base class's listener and storyItem.
        // super.reset then restores the base defaults, so the model can be reused from scratch.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.listener = null;
        this.storyItem = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StoryViewHolder_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StoryViewHolder_ that = (StoryViewHolder_) o;
        // Each callback is compared only by whether it is set. A new lambda instance does not make
        // the models unequal, so a diff will not rebind just because a callback was recreated.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // storyItem is compared with its own equals. Two null items count as equal.
        if (storyItem != null ? !storyItem.equals(that.storyItem) : that.storyItem != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener == null ? 0 : 1);
        result = 31 * result + (storyItem != null ? storyItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the listener and storyItem, followed by the base model's own string.
        return "StoryViewHolder_{"
                + "listener=" + listener
                + ", storyItem=" + storyItem
                + "}" + super.toString();
    }
}
