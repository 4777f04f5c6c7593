/*
 * Concrete Epoxy model for the call-and-chat button. It adds chainable setters over the data and
 * listener fields held by CallAndChatButtonModel, and supplies the holder, equality and hash that
 * Epoxy uses to diff models. Each setter calls onMutation before writing a field. addTo registers
 * the model with debug validation, so the pre-bind and post-bind hooks can report a model that
 * changed after it was added. equals and hashCode check only whether a listener is set, not which
 * one.
 */
package adview.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

public class AVCallAndChatViewHolderModel extends CallAndChatButtonModel implements GeneratedModel<CallAndChatButtonModel.CallAndChatHolder>, AVCallAndChatModelBuilder {
    /**
     * Adds the model to the controller first, then passes it to debug validation, which records
     * its state at add time for the later bind checks.
     */
    @Override
    public void addTo(@androidx.annotation.NonNull com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Gives Epoxy a new, empty CallAndChatHolder for each view created for this model.
     */
    @Override
    public CallAndChatButtonModel.CallAndChatHolder createNewHolder(@androidx.annotation.NonNull android.view.ViewParent parent) {
        return new CallAndChatButtonModel.CallAndChatHolder();
    }

    /**
     * Calls super.id rather than this.id, because id(CharSequence) at the end of the class
     * forwards here; going through this.id would recurse without end.
     */
    @Override
    public AVCallAndChatViewHolderModel idText(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel id(@Nullable java.lang.CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel id(@Nullable java.lang.CharSequence key1,
            @Nullable java.lang.CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel id(@Nullable java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the write so Epoxy can flag a change to a model already added to a
     * controller; the new data then takes part in equals and hashCode.
     */
    @Override
    public AVCallAndChatViewHolderModel setData(@androidx.annotation.NonNull
            CallAndChatButtonModel.CallAndChatData data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Compares the current state with what was recorded in addTo; a setter called while the bind
     * was running is reported with this adapter position.
     */
    @Override
    public void handlePostBind(CallAndChatButtonModel.CallAndChatHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Same check before binding, catching a setter called between addTo and the bind.
     */
    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder,
            CallAndChatButtonModel.CallAndChatHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AVCallAndChatViewHolderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Clears both fields directly, skipping the setters and their onMutation guard, then lets the
     * parent reset the rest of the model.
     */
    @Override
    public AVCallAndChatViewHolderModel reset() {
        this.listener = null;
        this.data = null;
        super.reset();
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel show() {
        super.show();
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel spanSizeOverride(
            @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AVCallAndChatViewHolderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public String toString() {
        return "AVCallAndChatButtonViewHolder_{"
                + "listener=" + listener
                + ", data=" + data
                + "}"
                + super.toString();
    }

    /**
     * Equal when the parent state matches, both or neither have a listener, and the data are equal
     * or both null; two different listener instances count as the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AVCallAndChatViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AVCallAndChatViewHolderModel that = (AVCallAndChatViewHolderModel) o;
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals, so the listener adds only 0 or 1. With a parent hash of 1, a listener and
     * null data: 28629151 + 1 = 28629152, then 31 × 28629152 + 0 = 887503712.
     */
    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = 28629151 * super.hashCode();
        result = result + (listener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    /**
     * These visibility and unbind overrides only forward to the parent, typed to
     * CallAndChatHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalViewHeight, int totalViewWidth,
            @androidx.annotation.NonNull CallAndChatButtonModel.CallAndChatHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            @androidx.annotation.NonNull CallAndChatButtonModel.CallAndChatHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(@androidx.annotation.NonNull CallAndChatButtonModel.CallAndChatHolder object) {
        super.unbind(object);
    }

    /**
     * Same onMutation guard as setData; because equals checks only presence, replacing one
     * non-null listener with another leaves equality and hash unchanged.
     */
    @Override
    public AVCallAndChatViewHolderModel setListener(@androidx.annotation.NonNull
            CallAndChatListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Routes the single-key id through idText, so both names reach the same parent id call and
     * return this model.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
