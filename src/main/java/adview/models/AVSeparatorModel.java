/*
 * Concrete Epoxy model for a divider whose height and color are ints kept in SeparatorModel and
 * read back through getDividerHeight and getDividerColor. The builder names setHeight and setColor
 * call onMutation, then write through the parent's setDividerHeight and setDividerColor. Views are
 * backed by an EditTextEpoxyHolder. equals and hashCode use both ints, so Epoxy rebinds a
 * separator only when its height or color changes.
 */
package adview.models;

import androidx.annotation.Nullable;

import app.epoxy.base.EditTextEpoxyHolder;

import com.airbnb.epoxy.GeneratedModel;

public class AVSeparatorModel extends SeparatorModel implements GeneratedModel<EditTextEpoxyHolder>, AVSeparatorModelBuilder {
    /**
     * The parent adds the model, then debug validation records its state for the two bind checks
     * below.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Each new view gets a new, empty EditTextEpoxyHolder.
     */
    @Override
    public EditTextEpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new EditTextEpoxyHolder();
    }

    /**
     * Goes to super.id because id(CharSequence) below forwards here; this.id would loop back into
     * this method.
     */
    @Override
    public AVSeparatorModel idText(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AVSeparatorModel id(@Nullable java.lang.CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AVSeparatorModel id(@Nullable java.lang.CharSequence key1,
            @Nullable java.lang.CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public AVSeparatorModel id(@Nullable java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Flags a height or color change made while this model was being bound at the given position.
     */
    @Override
    public void handlePostBind(EditTextEpoxyHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Flags a change made after addTo but before binding started.
     */
    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder,
            EditTextEpoxyHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AVSeparatorModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Puts both values back to 0 through the parent setters, bypassing setHeight and setColor and
     * their onMutation guard, before the parent's own reset.
     */
    @Override
    public AVSeparatorModel reset() {
        super.setDividerHeight(0);
        super.setDividerColor(0);
        super.reset();
        return this;
    }

    @Override
    public AVSeparatorModel show() {
        super.show();
        return this;
    }

    @Override
    public AVSeparatorModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AVSeparatorModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AVSeparatorModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AVSeparatorModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AVSeparatorModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Reads the values through the getters, labelled height and color, followed by the parent's
     * string.
     */
    @Override
    public String toString() {
        return "AVSeparatorModel_{"
                + "height=" + getDividerHeight()
                + ", color=" + getDividerColor()
                + "}"
                + super.toString();
    }

    /**
     * Besides the parent state, both height and color must match exactly as ints.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AVSeparatorModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AVSeparatorModel that = (AVSeparatorModel) o;
        if (getDividerHeight() != that.getDividerHeight()) {
            return false;
        }
        if (getDividerColor() != that.getDividerColor()) {
            return false;
        }
        return true;
    }

    /**
     * With a parent hash of 1, height 2 and color 3: 28629151 + 2 = 28629153, then 31 × 28629153 +
     * 3 = 887503746.
     */
    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = 28629151 * super.hashCode();
        result = result + getDividerHeight();
        result = 31 * result + getDividerColor();
        return result;
    }

    /**
     * The visibility and unbind overrides only forward to the parent, typed to
     * EditTextEpoxyHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalViewHeight, int totalViewWidth,
            @androidx.annotation.NonNull EditTextEpoxyHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            @androidx.annotation.NonNull EditTextEpoxyHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(@androidx.annotation.NonNull EditTextEpoxyHolder object) {
        super.unbind(object);
    }

    /**
     * onMutation first, so a resize of an already-added model is flagged, then the parent stores
     * the height.
     */
    @Override
    public AVSeparatorModel setHeight(int height) {
        onMutation();
        super.setDividerHeight(height);
        return this;
    }

    /**
     * Same order as setHeight: guard first, then the parent stores the color int.
     */
    @Override
    public AVSeparatorModel setColor(int color) {
        onMutation();
        super.setDividerColor(color);
        return this;
    }

    /**
     * Makes the one-key id return through idText, so both names reach the same parent id call.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
