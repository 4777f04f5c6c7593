/*
 * Epoxy's generated subclass for the own document row, with the same flow as the incoming one. The
 * chained setters mark a mutation and then store the item or listener. addTo adds the model and
 * records it for debug checks, and both bind hooks verify that its hashCode is still what was
 * recorded. equals and hashCode define that state, covering the base model, the item and whether a
 * listener exists.
 */
package attachment.ui;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated model for MyDocumentModel: the own document row.
 */
public class MyDocumentModel_ extends MyDocumentModel implements GeneratedModel<MyDocumentModel.MyDocumentHolder>, MyDocumentModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MyDocumentModel.MyDocumentHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(MyDocumentModel.MyDocumentHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MyDocumentModel.MyDocumentHolder createNewHolder(ViewParent parent) {
        return new MyDocumentModel.MyDocumentHolder();
    }

    @Override
    public MyDocumentModel_ id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public MyDocumentModel_ item(@NonNull ConversationItem.MessageContent.PositionedMessageContent.PositionedDocumentContent item) {
        // Marking the mutation first lets Epoxy refuse edits once the model has been added.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public MyDocumentModel_ listener(@NonNull MyDocumentModel.MyDocumentListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public MyDocumentModel_ reset() {
        // After reset, item and listener are null, so equals and hashCode see an empty row again.
        item = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyDocumentModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyDocumentModel_ that = (MyDocumentModel_) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Listener identity is ignored: two models with different non-null listeners still compare
        // equal if their items do.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        // An unset item and an unset listener each add 0, so a bare model hashes as
        // super.hashCode() * 31 * 31.
        return (result + (item != null ? item.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MyDocumentModel_{item=" + item + ", listener=" + listener + "}" + super.toString();
    }
}
