/*
 * Epoxy model for a text message row of the user's own, adding chained setters for a positioned
 * text item and an own-message listener on top of OwnTextMessageModel. Every setter returns this
 * as MyTextModel. Setting the item or the listener goes through onMutation first. addTo enables
 * debug validation, so the bind hooks check that the hash captured on add has not changed.
 * Equality uses the item's value but only the presence of the listener.
 */
package conversation.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for an own text message.
 */
public class MyTextModel extends OwnTextMessageModel implements
        GeneratedModel<OwnTextMessageModel.OwnTextMessageHolder>, MyTextModelBuilder {
    @Override
    public MyTextModel idText(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyTextModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MyTextModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MyTextModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation comes first so Epoxy can detect a change to a model already held by a controller.
     */
    @Override
    public MyTextModel item(@NonNull ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public MyTextModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MyTextModel listener(@NonNull OwnTextMessageModel.OwnTextMessageListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, OwnTextMessageModel.OwnTextMessageHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OwnTextMessageModel.OwnTextMessageHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Both fields are nulled before super.reset restores the base state, leaving a reused model
     * without stale content or callback.
     */
    @Override
    public MyTextModel reset() {
        item = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public MyTextModel show() {
        super.show();
        return this;
    }

    @Override
    public MyTextModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MyTextModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(OwnTextMessageModel.OwnTextMessageHolder holder) {
        super.unbind(holder);
    }

    /**
     * The hash stored by addWithDebugValidation is the baseline that handlePreBind and
     * handlePostBind validate against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyTextModel that = (MyTextModel) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // A different non-null listener instance does not make the models unequal, since only
        // whether the listener is null is compared.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // Example: super.hashCode() 2, item hash 5 and no listener give 2 * 28629151 = 57258302,
        // then (57258302 + 5) * 31 = 1775007517, plus 0.
        return (result + (item != null ? item.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MyTextViewHolder_{item=" + item + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public OwnTextMessageModel.OwnTextMessageHolder createNewHolder(ViewParent parent) {
        // The ViewParent argument is not used.
        return new OwnTextMessageModel.OwnTextMessageHolder();
    }

    @Override
    public void handlePostBind(OwnTextMessageModel.OwnTextMessageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, OwnTextMessageModel.OwnTextMessageHolder holder, int position) {
        // Catches a change made after addTo but before binding, by comparing the current hashCode
        // to the recorded one.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public MyTextModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MyTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MyTextModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Delegates to idText, so both CharSequence id methods set the id through super.id(key).
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
