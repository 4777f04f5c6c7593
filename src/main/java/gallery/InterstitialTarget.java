/*
 * Adds chainable setters for the id, the image, the listener and the two photo counts, each
 * returning this. handlePreBind and handlePostBind check that no setter changed the model after it
 * was added or during its bind. equals, hashCode and toString cover the image and both counts on
 * top of the base model's state.
 */
package gallery;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import pellemex.MediaUploadState;
import solranor.gallery.PhotoEpoxyModel;

/**
 * Epoxy model built for {@link PhotoEpoxyModel}: one photo tile of the ad insertion gallery. The
 * setters call onMutation() so a change made after the model was added is reported.
 */
public class InterstitialTarget extends PhotoEpoxyModel implements GeneratedModel<PhotoEpoxyModel.PhotoHolder> {

    public InterstitialTarget id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public InterstitialTarget image(@NonNull MediaUploadState.UploadItem image) {
        // onMutation is called before the field changes, so a change to a model that was already
        // added is reported before the new value takes effect.
        this.onMutation();
        super.setImage(image);
        return this;
    }

    public InterstitialTarget listener(@NonNull PhotoEpoxyModel.PhotoListener listener) {
        this.onMutation();
        super.setListener(listener);
        return this;
    }

    public InterstitialTarget visiblePhotosCount(int visiblePhotosCount) {
        this.onMutation();
        super.setVisiblePhotosCount(visiblePhotosCount);
        return this;
    }

    public InterstitialTarget totalPhotosCount(int totalPhotosCount) {
        this.onMutation();
        super.setTotalPhotosCount(totalPhotosCount);
        return this;
    }

    @Override
    protected PhotoEpoxyModel.PhotoHolder createNewHolder(@NonNull ViewParent parent) {
        return new PhotoEpoxyModel.PhotoHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PhotoEpoxyModel.PhotoHolder object, int position) {
        // Runs before binding. A setter called after the model was added to the controller but
        // before this bind fails validation here.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(PhotoEpoxyModel.PhotoHolder object, int position) {
        // The same check runs after binding, which catches setters called from inside the bind
        // itself.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InterstitialTarget)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        }
        // The listener callback is left out of the comparison; only the shown data counts.
        InterstitialTarget that = (InterstitialTarget) o;
        return getImage().equals(that.getImage())
                && getVisiblePhotosCount() == that.getVisiblePhotosCount()
                && getTotalPhotosCount() == that.getTotalPhotosCount();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in the three fields that equals compares, on top of the base hash, so equal models
        // get equal hashes. The listener is left out of both.
        result = 31 * result + getImage().hashCode();
        result = 31 * result + getVisiblePhotosCount();
        result = 31 * result + getTotalPhotosCount();
        return result;
    }

    @Override
    public String toString() {
        // The base model's string is appended after the closing brace.
        return "InterstitialTarget{image=" + getImage() + ", visiblePhotosCount=" + getVisiblePhotosCount()
                + ", totalPhotosCount=" + getTotalPhotosCount() + "}" + super.toString();
    }
}
