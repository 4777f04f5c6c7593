/*
 * Epoxy's generated subclass of the incoming document row: the builder setters store item and
 * listener, and the bind hooks check that nothing changed them after the model was added. addTo
 * registers the model with the controller and then records its hashCode for debug validation.
 * handlePreBind and handlePostBind compare the current hashCode against that record, so equals and
 * hashCode decide what counts as a change.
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
 * Generated model for IncomingDocumentModel: the incoming document row.
 */
public class IncomingDocumentModel_ extends IncomingDocumentModel implements GeneratedModel<IncomingDocumentModel.IncomingDocumentHolder>, IncomingDocumentModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, IncomingDocumentModel.IncomingDocumentHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(IncomingDocumentModel.IncomingDocumentHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public IncomingDocumentModel.IncomingDocumentHolder createNewHolder(ViewParent parent) {
        return new IncomingDocumentModel.IncomingDocumentHolder();
    }

    @Override
    public IncomingDocumentModel_ id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public IncomingDocumentModel_ item(@NonNull ConversationItem.MessageContent.LocatedMessageContent.DocumentContent item) {
        // onMutation comes before the write so Epoxy can reject a change made after the model was
        // added to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public IncomingDocumentModel_ listener(@NonNull IncomingDocumentModel.IncomingDocumentListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public IncomingDocumentModel_ reset() {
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
        if (!(o instanceof IncomingDocumentModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        IncomingDocumentModel_ that = (IncomingDocumentModel_) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Only whether a listener is set counts, so a new listener instance on each build doesn't
        // make the model differ or trigger a rebind.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        // With a super hash of 5, an item hash of 7 and a listener set, this gives ((5*31)+7)*31+1
        // = 5023; the listener term matches what equals compares.
        return (result + (item != null ? item.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "IncomingDocumentModel_{item=" + item + ", listener=" + listener + "}" + super.toString();
    }
}
