/*
 * Epoxy list model for the camera placeholder cell, extending CameraPlaceholder with chainable
 * setters that return this type and with slots for bound, unbound and visibility callbacks.
 * Setters that write fields held here call onMutation first, so Epoxy can flag changes made after
 * the model was added to a controller. addTo records the model's state, and handlePreBind and
 * handlePostBind check against it around binding. The stored callbacks fire from handlePostBind,
 * unbind and the two visibility hooks, and reset clears them together with listener.
 */
package by.zalrezo.photopicker.ui.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings({"unchecked"})
public class CameraPlaceholder_ extends CameraPlaceholder
        implements GeneratedModel<View>, CameraPlaceholderBuilder {
    // Optional callbacks, each null until set through its builder method; only their presence, not
    // their identity, takes part in equals and hashCode.
    private OnModelBoundListener<CameraPlaceholder_, View> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CameraPlaceholder_, View> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CameraPlaceholder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CameraPlaceholder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at this point; handlePreBind and handlePostBind validate
        // against it, each with its own message.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final View object,
            final int position) {
        // Reports, with this message, any change since addTo; it runs before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final View object, int position) {
        // The user callback runs before the check below, so a callback that mutates the model is
        // reported as a change during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CameraPlaceholder_ onBind(OnModelBoundListener<CameraPlaceholder_, View> listener) {
        // Marks a mutation before the callback is replaced, letting Epoxy reject the change if the
        // model is already in a controller; the same pattern repeats in each setter that writes a
        // field here.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(View object) {
        // The base unbind runs first and then the callback, the reverse of the visibility hooks
        // below, where the callback comes before super.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CameraPlaceholder_ onUnbind(
            OnModelUnboundListener<CameraPlaceholder_, View> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
            super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CameraPlaceholder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CameraPlaceholder_, View> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, View object) {
        // Forwards the percentages and pixel sizes in height-then-width order, with the view moved
        // to the second argument.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CameraPlaceholder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CameraPlaceholder_, View> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CameraPlaceholder_ listener(CameraPlaceholder.Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    // Getter for the same field; it is not part of the builder interface.
    public CameraPlaceholder.Listener listener() {
        return listener;
    }

    @Override
    public CameraPlaceholder_ onClick(View.OnClickListener onClick) {
        // This setter and the ones below delegate to super and only narrow the return type to
        // CameraPlaceholder_ for chaining; any mutation checks are left to the base methods.
        super.onClick(onClick);
        return this;
    }

    @Override
    public CameraPlaceholder_ span(int spanSize) {
        super.span(spanSize);
        return this;
    }

    @Override
    public CameraPlaceholder_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CameraPlaceholder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CameraPlaceholder_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CameraPlaceholder_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CameraPlaceholder_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CameraPlaceholder_ id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public CameraPlaceholder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CameraPlaceholder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CameraPlaceholder_ show() {
        super.show();
        return this;
    }

    @Override
    public CameraPlaceholder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CameraPlaceholder_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CameraPlaceholder_ reset() {
        // Clears the four callbacks and listener, then lets the base reset its own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraPlaceholder_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CameraPlaceholder_ that = (CameraPlaceholder_) o;
        // Listeners are compared only by whether each is null: a model holding callback A equals
        // one holding callback B if everything else matches, so swapping one callback for another
        // does not count as a change in Epoxy's diffing.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals by adding 1 or 0 per field; with base hash h and only listener set, the
        // result is 31^5 * h + 1, with int overflow wrapping.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints listener and then appends the base toString; the four callbacks are left out.
        return "CameraPlaceholder_{" +
                "listener=" + listener +
                "}" + super.toString();
    }
}
