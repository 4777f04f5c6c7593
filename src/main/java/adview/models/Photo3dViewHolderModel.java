/*
 * Concrete Epoxy model for the 3D photo button. It writes the item and listener fields held by
 * Photo3dButtonModel through chainable setters that call onMutation first. It creates a
 * Photo3dHolder for each new view. equals and hashCode compare the item by value but the listener
 * only by whether it is set. Debug validation set up in addTo lets the pre-bind and post-bind
 * hooks detect a model changed after it was added to the controller.
 */
package adview.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

public class Photo3dViewHolderModel extends Photo3dButtonModel implements GeneratedModel<Photo3dButtonModel.Photo3dHolder>, Photo3dModelBuilder {
    /**
     * The parent adds the model, then debug validation records its state for the bind checks.
     */
    @Override
    public void addTo(@androidx.annotation.NonNull com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Each new view receives a new, empty Photo3dHolder.
     */
    @Override
    public Photo3dButtonModel.Photo3dHolder createNewHolder(@androidx.annotation.NonNull android.view.ViewParent parent) {
        return new Photo3dButtonModel.Photo3dHolder();
    }

    /**
     * Goes to super.id because id(CharSequence) below calls this method; this.id here would
     * recurse.
     */
    @Override
    public Photo3dViewHolderModel idText(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public Photo3dViewHolderModel id(@Nullable java.lang.CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public Photo3dViewHolderModel id(@Nullable java.lang.CharSequence key1,
            @Nullable java.lang.CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public Photo3dViewHolderModel id(@Nullable java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the assignment, so a new item on an already-added model is flagged;
     * the item then counts in equals and hashCode.
     */
    @Override
    public Photo3dViewHolderModel setItem(@androidx.annotation.NonNull
            by.zalrezo.adview.data.AdViewItem.Photo3D item) {
        onMutation();
        this.item = item;
        return this;
    }

    /**
     * Flags a model whose state changed while it was being bound at this position.
     */
    @Override
    public void handlePostBind(Photo3dButtonModel.Photo3dHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Flags a model changed between addTo and the start of its bind.
     */
    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder,
            Photo3dButtonModel.Photo3dHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public Photo3dViewHolderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Nulls listener and item directly, outside the onMutation guard, then resets the parent
     * state.
     */
    @Override
    public Photo3dViewHolderModel reset() {
        this.listener = null;
        this.item = null;
        super.reset();
        return this;
    }

    @Override
    public Photo3dViewHolderModel show() {
        super.show();
        return this;
    }

    @Override
    public Photo3dViewHolderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public Photo3dViewHolderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public Photo3dViewHolderModel spanSizeOverride(
            @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public Photo3dViewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public Photo3dViewHolderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public String toString() {
        return "Photo3dViewHolder_{"
                + "listener=" + listener
                + ", item=" + item
                + "}"
                + super.toString();
    }

    /**
     * Besides the parent state, both or neither must have a listener, and the items must be equal
     * or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo3dViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Photo3dViewHolderModel that = (Photo3dViewHolderModel) o;
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    /**
     * With a parent hash of 2, no listener and an item hash of 7: 57258302 + 0 = 57258302, then 31
     * × 57258302 + 7 = 1775007369.
     */
    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = 28629151 * super.hashCode();
        result = result + (listener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    /**
     * The visibility and unbind overrides only forward to Photo3dButtonModel, typed to
     * Photo3dHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalViewHeight, int totalViewWidth,
            @androidx.annotation.NonNull Photo3dButtonModel.Photo3dHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            @androidx.annotation.NonNull Photo3dButtonModel.Photo3dHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(@androidx.annotation.NonNull Photo3dButtonModel.Photo3dHolder object) {
        super.unbind(object);
    }

    /**
     * Same guard as setItem; swapping one non-null listener for another leaves equals and hashCode
     * unchanged.
     */
    @Override
    public Photo3dViewHolderModel setListener(@androidx.annotation.NonNull
            Photo3dListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * The one-key id returns through idText, so both names reach the same parent id call.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
