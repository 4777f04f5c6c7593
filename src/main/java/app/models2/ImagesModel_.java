/*
 * Adds chaining and Epoxy bookkeeping to ImagesModel. images and listener store the row's data and
 * callback, while the id, layout, show, hide and span methods forward to the base and return this.
 * equals and hashCode count images by their own equals and the listener only by presence, so Epoxy
 * rebinds when the images change but not when only a new listener instance is passed. addTo
 * records the state, the pre- and post-bind hooks check it is unchanged, and reset clears both
 * fields for reuse.
 */
package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for an images row; setters call onMutation() so a change made after adding is
 * reported.
 */
public class ImagesModel_ extends ImagesModel implements GeneratedModel<ImagesModel.ImagesViewHolder>, ImagesModelBuilder {
    @Override
    public ImagesModel_ idFromText(@Nullable CharSequence id) {
        // idFromText and id(CharSequence) both reach the base id(key), so either entry point gives
        // the same id for a key.
        super.id(id);
        return this;
    }

    @Override
    public ImagesModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ImagesModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ImagesModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ImagesModel_ images(@NonNull PelleMexItem.Images images) {
        this.onMutation();
        this.images = images;
        return this;
    }

    @Override
    public ImagesModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ImagesModel_ listener(@NonNull ImagesListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImagesViewHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImagesViewHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ImagesModel_ reset() {
        // Nulls listener and images before super.reset, so a reused model carries neither from its
        // last use.
        this.listener = null;
        this.images = null;
        super.reset();
        return this;
    }

    @Override
    public ImagesModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ImagesModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ImagesModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback overrideCallback) {
        super.spanSizeOverride(overrideCallback);
        return this;
    }

    @Override
    public void unbind(ImagesViewHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state recorded for the pre- and post-bind checks is the
        // one as added.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ImagesModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ImagesModel other = (ImagesModel_) o;
            // A listener counts only by presence. A set listener and an unset one differ, but two
            // different listener instances do not.
            if ((this.listener == null) != (other.listener == null)) {
                return false;
            } else {
                // Null images equal only null images; otherwise PelleMexItem.Images.equals
                // decides.
                return this.images != null ? this.images.equals(other.images) : other.images == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The listener flag goes in before the *31 step and the images hash after. For example,
        // with super hash 1, a listener and images hash 10, (1*28629151 + 1)*31 + 10 = 887503722.
        result = result * 28629151 + (this.listener != null ? 1 : 0);
        result = 31 * result + (this.images != null ? this.images.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImagesViewHolder_{listener=" + this.listener + ", images=" + this.images + "}" + super.toString();
    }

    @Override
    public ImagesViewHolder createNewHolder(ViewParent parent) {
        // Each call returns a new ImagesViewHolder, so no holder is shared between views.
        return new ImagesViewHolder();
    }

    @Override
    public void handlePostBind(ImagesViewHolder object, int position) {
        // Runs after bind and fails with this message if bind changed images or whether a listener
        // is set, compared with the state from addTo.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ImagesViewHolder object, int position) {
        // The same check before bind catches changes made between addTo and binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ImagesModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ImagesModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ImagesModel_ id(long id, long otherId) {
        super.id(id, otherId);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Delegates to idFromText, so this overload also returns this model, typed as EpoxyModel.
        return this.idFromText(key);
    }
}
