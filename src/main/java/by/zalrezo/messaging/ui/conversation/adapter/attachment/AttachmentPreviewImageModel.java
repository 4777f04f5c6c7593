/*
 * Epoxy model for an image attachment preview that holds a DataResult.Image and an ImageListener
 * and binds them through an ImageHolder. Setters return this typed model for chaining, and image
 * and listener changes first call onMutation. After addTo has added the model to a controller and
 * recorded its state, the pre- and post-bind hooks fail if that state changed. equals and hashCode
 * combine image and listener with the superclass fields for Epoxy's diffing.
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

public class AttachmentPreviewImageModel extends ImageAttachmentModel implements GeneratedModel<ImageAttachmentModel.ImageHolder>,
    AttachmentPreviewImageModelBuilder {

    /**
     * setIdentifier is how the builder sets a CharSequence id; it forwards to super.id and returns
     * this, and id(CharSequence) at the end delegates here.
     */
    @Override
    public AttachmentPreviewImageModel setIdentifier(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AttachmentPreviewImageModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AttachmentPreviewImageModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AttachmentPreviewImageModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation is called before image is replaced so that Epoxy can reject the change if the
     * model was already added to a controller; the image then takes part in equals and hashCode.
     */
    @Override
    public AttachmentPreviewImageModel image(@NonNull DataResult.Image image) {
        onMutation();
        this.image = image;
        return this;
    }

    @Override
    public AttachmentPreviewImageModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AttachmentPreviewImageModel listener(@NonNull ImageListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
        ImageHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears image and listener before the superclass reset; both stay null until set again.
     */
    @Override
    public AttachmentPreviewImageModel reset() {
        image = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public AttachmentPreviewImageModel show() {
        super.show();
        return this;
    }

    @Override
    public AttachmentPreviewImageModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AttachmentPreviewImageModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ImageHolder object) {
        super.unbind(object);
    }

    /**
     * The order matters: the model is added first, then addWithDebugValidation records its state
     * for the bind checks.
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
        if (!(o instanceof AttachmentPreviewImageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AttachmentPreviewImageModel that = (AttachmentPreviewImageModel) o;
        // A null image matches only another null image; otherwise DataResult.Image.equals decides.
        if ((image != null ? !image.equals(that.image) : that.image != null)) {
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
        // Same combining as in the document model: with superclass hash 0, image hash 5 and
        // listener hash 1, the result is 28629151*0+5 = 5, then 31*5+1 = 156.
        result = 28629151 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AttachmentPreviewImageViewHolder_{"
            + "image=" + image
            + ", listener=" + listener
            + "}"
            + super.toString();
    }

    /**
     * Returns a new empty ImageHolder on each call; the parent argument is not read.
     */
    @Override
    public ImageHolder createNewHolder(ViewParent parent) {
        return new ImageHolder();
    }

    @Override
    public void handlePostBind(ImageHolder object, int pos) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    /**
     * Fails if the model changed between being added and being bound, using the state recorded in
     * addTo; handlePostBind does the same check for changes during bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, ImageHolder object, int position) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public AttachmentPreviewImageModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AttachmentPreviewImageModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AttachmentPreviewImageModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return setIdentifier(id);
    }


}
