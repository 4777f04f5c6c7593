/*
 * Epoxy model for an incoming text message row, adding chained setters for the text item and the
 * listener on top of IncomingMessageModel, each returning this as IncomingTextModel. The item and
 * listener setters call onMutation before assigning. addTo registers the model with debug
 * validation, so the hash recorded when it is added is checked again just before and just after
 * binding. equals and hashCode compare the item by value but the listener only by whether one is
 * set, and that decides both what Epoxy diffing and what the bind checks treat as a change.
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
 * Epoxy model for an incoming text message.
 */
public class IncomingTextModel extends IncomingMessageModel implements
        GeneratedModel<IncomingMessageModel.IncomingMessageHolder>, IncomingTextModelBuilder {
    @Override
    public IncomingTextModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public IncomingTextModel idText(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IncomingTextModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public IncomingTextModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public IncomingTextModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the assignment so Epoxy can refuse a change to a model that was
     * already added to a controller.
     */
    @Override
    public IncomingTextModel item(@NonNull ConversationItem.MessageContent.LocatedMessageContent.TextContent item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public IncomingTextModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public IncomingTextModel listener(@NonNull IncomingMessageModel.IncomingMessageListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IncomingMessageModel.IncomingMessageHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Clears the two fields this class sets before super.reset, so a reused model starts with no
     * item and no listener.
     */
    @Override
    public IncomingTextModel reset() {
        item = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public IncomingTextModel show() {
        super.show();
        return this;
    }

    @Override
    public IncomingTextModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public IncomingTextModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(IncomingMessageModel.IncomingMessageHolder holder) {
        super.unbind(holder);
    }

    /**
     * addWithDebugValidation records this model's hashCode at add time, and handlePreBind and
     * handlePostBind later compare against it.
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
        if (!(o instanceof IncomingTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        IncomingTextModel that = (IncomingTextModel) o;
        // The items are compared with equals, and two null items count as equal.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Only whether a listener is present counts, so replacing one non-null listener with
        // another keeps the models equal and diffing sees no change.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Example: with super.hashCode() 1, item hash 2 and a listener set, 1 * 28629151 =
        // 28629151, then (28629151 + 2) * 31 = 887503743, plus 1 gives 887503744. Larger values
        // wrap in int arithmetic.
        int result = super.hashCode() * 28629151;
        return (result + (item != null ? item.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "IncomingTextViewHolder_{item=" + item + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, IncomingMessageModel.IncomingMessageHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * The parent is ignored, and the holder is created empty.
     */
    @Override
    public IncomingMessageModel.IncomingMessageHolder createNewHolder(ViewParent parent) {
        return new IncomingMessageModel.IncomingMessageHolder();
    }

    @Override
    public void handlePostBind(IncomingMessageModel.IncomingMessageHolder holder, int position) {
        // Throws if hashCode no longer matches the value recorded in addTo, that is, if the item,
        // the presence of a listener or the base state changed during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, IncomingMessageModel.IncomingMessageHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public IncomingTextModel hide() {
        super.hide();
        return this;
    }

    @Override
    public IncomingTextModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sends the plain CharSequence id through idText, so both entry points end in the same
     * super.id(key) call.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
