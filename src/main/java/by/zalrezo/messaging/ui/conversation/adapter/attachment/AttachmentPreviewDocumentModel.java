/*
 * Epoxy model that shows a document attachment preview from a DataResult.Document and a
 * DocumentListener. Builder-style setters return this so calls chain, and the two field setters
 * call onMutation before writing. addTo registers the model and turns on debug validation, after
 * which the pre- and post-bind hooks check that the state has not changed. equals and hashCode add
 * document and listener to the superclass state, and Epoxy diffing uses them to decide whether a
 * row must be rebound.
 */
package by.zalrezo.messaging.ui.conversation.adapter.attachment;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.messaging.model.DataResult;

public class AttachmentPreviewDocumentModel extends DocumentAttachmentModel implements GeneratedModel<DocumentAttachmentModel.DocumentHolder>,
    AttachmentPreviewDocumentModelBuilder {
    /**
     * Each id, layout, show, hide and span overload forwards to EpoxyModel and returns this with
     * the subclass type, so chained builder calls keep access to document and listener.
     */
    @Override
    public AttachmentPreviewDocumentModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel setIdentifier(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the field is written, so Epoxy can reject the change while the model
     * sits in a controller; equals compares the listener, so a new listener instance makes the
     * model differ.
     */
    @Override
    public AttachmentPreviewDocumentModel listener(@NonNull DocumentListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
        DocumentHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DocumentHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Both fields are cleared before super.reset so the model returns to an empty state; until set
     * again they are null even though the setters take NonNull values.
     */
    @Override
    public AttachmentPreviewDocumentModel reset() {
        document = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel show() {
        super.show();
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(DocumentHolder object) {
        super.unbind(object);
    }

    /**
     * super.addTo must come first; addWithDebugValidation then records the state that
     * handlePreBind and handlePostBind compare against.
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
        if (!(o instanceof AttachmentPreviewDocumentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AttachmentPreviewDocumentModel that = (AttachmentPreviewDocumentModel) o;
        // Null-safe comparison: two null documents count as equal, but one null and one non-null
        // do not.
        if ((document != null ? !document.equals(that.document) : that.document != null)) {
            return false;
        }
        if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: superclass hash 1, document hash 2 and a null listener give 28629151*1+2
        // = 28629153, then 31*28629153+0 = 887503743; larger values wrap around in int arithmetic.
        result = 28629151 * result + (document != null ? document.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AttachmentPreviewDocumentViewHolder_{"
            + "document=" + document
            + ", listener=" + listener
            + "}"
            + super.toString();
    }

    @Override
    public DocumentHolder createNewHolder(ViewParent parent) {
        return new DocumentHolder();
    }

    @Override
    public AttachmentPreviewDocumentModel document(@NonNull DataResult.Document document) {
        onMutation();
        this.document = document;
        return this;
    }

    /**
     * This check catches changes made inside bind, while handlePreBind catches changes between
     * adding to the controller and binding; both compare against the state recorded by addTo.
     */
    @Override
    public void handlePostBind(DocumentHolder object, int pos) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, DocumentHolder object, int position) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public AttachmentPreviewDocumentModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AttachmentPreviewDocumentModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The single CharSequence id goes through setIdentifier, which calls super.id and returns
     * this.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return setIdentifier(id);
    }


}
