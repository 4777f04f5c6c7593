/*
 * Concrete Epoxy model for a rating row. It writes the item and listener fields held by
 * RatingModel through chainable setters, each guarded by onMutation. equals and hashCode compare
 * the item by value and the listener only by presence, so Epoxy's diffing rebinds when the rating
 * changes but not when only the listener instance differs. addTo enables debug validation, which
 * the pre-bind and post-bind hooks rely on to detect changes made after the model was added.
 */
package adview.models;

import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.adapter.AVEpoxyController.AdViewListener;

import com.airbnb.epoxy.GeneratedModel;

public class AVRatingViewHolderModel extends RatingModel implements GeneratedModel<RatingModel.RatingHolder>, AVRatingModelBuilder {
    /**
     * The parent adds the model first; debug validation then stores the state that handlePreBind
     * and handlePostBind compare against.
     */
    @Override
    public void addTo(@androidx.annotation.NonNull com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Each new view receives a new, empty RatingHolder.
     */
    @Override
    public RatingModel.RatingHolder createNewHolder(@androidx.annotation.NonNull android.view.ViewParent parent) {
        return new RatingModel.RatingHolder();
    }

    /**
     * Uses super.id directly, since id(CharSequence) below delegates back to this method and
     * calling this.id here would recurse.
     */
    @Override
    public AVRatingViewHolderModel idText(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AVRatingViewHolderModel id(@Nullable java.lang.CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AVRatingViewHolderModel id(@Nullable java.lang.CharSequence key1,
            @Nullable java.lang.CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public AVRatingViewHolderModel id(@Nullable java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation must come before the assignment so a change to an already-added model is flagged;
     * the item then drives equals and hashCode.
     */
    @Override
    public AVRatingViewHolderModel setItem(@androidx.annotation.NonNull
            by.zalrezo.adview.data.AdViewItem.Rating item) {
        onMutation();
        this.item = item;
        return this;
    }

    /**
     * Reports, with its adapter position, a model whose state changed during its own bind.
     */
    @Override
    public void handlePostBind(RatingModel.RatingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Reports a model whose state changed between addTo and the start of binding.
     */
    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, RatingModel.RatingHolder object,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AVRatingViewHolderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Nulls both fields without going through the setters, so no onMutation check runs, then
     * resets the parent state.
     */
    @Override
    public AVRatingViewHolderModel reset() {
        this.item = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public AVRatingViewHolderModel show() {
        super.show();
        return this;
    }

    @Override
    public AVRatingViewHolderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AVRatingViewHolderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AVRatingViewHolderModel spanSizeOverride(
            @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AVRatingViewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AVRatingViewHolderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public String toString() {
        return "AVRatingViewHolder_{"
                + "item=" + item
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

    /**
     * The item is compared with equals and may be null on both sides; the listener only has to be
     * set or unset on both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AVRatingViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AVRatingViewHolderModel that = (AVRatingViewHolderModel) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike equals, the order here puts the item before the multiply and the listener after it.
     * With a parent hash of 0, an item hash of 5 and a listener set: 0 + 5 = 5, then 31 × 5 + 1 =
     * 156.
     */
    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = 28629151 * super.hashCode();
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * The visibility and unbind overrides only forward to RatingModel, typed to RatingHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalViewHeight, int totalViewWidth,
            @androidx.annotation.NonNull RatingModel.RatingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            @androidx.annotation.NonNull RatingModel.RatingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(@androidx.annotation.NonNull RatingModel.RatingHolder object) {
        super.unbind(object);
    }

    /**
     * Guarded by onMutation like setItem; a different non-null listener leaves equals and hashCode
     * unchanged.
     */
    @Override
    public AVRatingViewHolderModel setListener(@androidx.annotation.NonNull
            AdViewListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Sends the one-key id through idText, so both names reach the same parent id call.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
