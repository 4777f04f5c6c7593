/*
 * Adds listener storage, chaining setters and Epoxy state validation to ImagePlaceholderViewholder
 * so it can be placed in an EpoxyController. The four listener fields are written only through
 * onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged, each of which calls
 * onMutation first. The fields are read back when Epoxy binds, unbinds or reports visibility.
 * addTo registers the model, and the pre-bind and post-bind hooks then check that the model's
 * state has not changed since it was added. equals and hashCode look only at whether each listener
 * is set, so swapping one listener for another does not count as a change.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.images;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings("unchecked")
public class ImagePlaceholderViewholder_ extends ImagePlaceholderViewholder
        implements GeneratedModel<View>, ImagePlaceholderViewholderBuilder {
/**
 * Null means no callback runs after binding; the field is set through onBind and cleared by reset.
 */
private OnModelBoundListener<ImagePlaceholderViewholder_, View> onModelBoundListener_epoxyGeneratedModel;
private OnModelUnboundListener<ImagePlaceholderViewholder_, View> onModelUnboundListener_epoxyGeneratedModel;
private OnModelVisibilityStateChangedListener<ImagePlaceholderViewholder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
private OnModelVisibilityChangedListener<ImagePlaceholderViewholder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

/**
 * The model is added to the controller first, then handed to Epoxy's debug checks, which set the
 * baseline the bind-time validation later compares against.
 */
@Override
public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
}

/**
 * Throws with this message if the model's hash no longer matches the one captured when it was
 * added, which is why hashCode must cover every field that affects display.
 */
@Override
public void handlePreBind(final EpoxyViewHolder epoxyHolder_, final View view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
}


/**
 * The bound listener runs before the second check, so a listener that changes the model here is
 * reported with the during-bind message.
 */
@Override
public void handlePostBind(final View view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
        onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

/**
 * onMutation runs before the field is written so Epoxy can reject changes to a model that has
 * already been added to a controller.
 */
@Override
public ImagePlaceholderViewholder_ onBind(
        OnModelBoundListener<ImagePlaceholderViewholder_, View> listener
) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
}


/**
 * The base unbind runs first and the listener is told afterwards, the reverse of the order used by
 * the two visibility callbacks below.
 */
@Override
public void unbind(final View view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
        onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
}

@Override
public ImagePlaceholderViewholder_ onUnbind(
        OnModelUnboundListener<ImagePlaceholderViewholder_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
}

/**
 * The listener sees the new state before the base class handles it.
 */
@Override
public void onVisibilityStateChanged(int visibilityState, final View view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
        onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
}

@Override
public ImagePlaceholderViewholder_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<ImagePlaceholderViewholder_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
}

@Override
public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final View view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
        onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
}

@Override
public ImagePlaceholderViewholder_ onVisibilityChanged(
        OnModelVisibilityChangedListener<ImagePlaceholderViewholder_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
}

/**
 * Like the id, span and show/hide overrides that follow, this only narrows the return type, so a
 * chain keeps ImagePlaceholderViewholder_ and can still reach the listener setters.
 */
@Override
public ImagePlaceholderViewholder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
}

@Override
public ImagePlaceholderViewholder_ id(long id) {
    super.id(id);
    return this;
}

@Override
public ImagePlaceholderViewholder_ id(Number... ids) {
    super.id(ids);
    return this;
}

@Override
public ImagePlaceholderViewholder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
}

@Override
public ImagePlaceholderViewholder_ id(CharSequence key) {
    super.id(key);
    return this;
}

@Override
public ImagePlaceholderViewholder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
}

@Override
public ImagePlaceholderViewholder_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
}

@Override
public ImagePlaceholderViewholder_ spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
}

@Override
public ImagePlaceholderViewholder_ show() {
    super.show();
    return this;
}

@Override
public ImagePlaceholderViewholder_ show(boolean show) {
    super.show(show);
    return this;
}

@Override
public ImagePlaceholderViewholder_ hide() {
    super.hide();
    return this;
}

/**
 * The listeners are cleared before the base reset, so a reset model keeps no callbacks set
 * earlier.
 */
@Override
public ImagePlaceholderViewholder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
}

/**
 * Listeners are compared by presence only, not identity, so two models with different non-null
 * bound listeners are still equal and are treated as unchanged.
 */
@Override
public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ImagePlaceholderViewholder_)) return false;
    if (!super.equals(o)) return false;
    ImagePlaceholderViewholder_ that = (ImagePlaceholderViewholder_) o;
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
    return true;
}

@Override
public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 or 0, matching equals. For example, with only a bound listener
    // and a base hash h, the result is (31h+1)·31·31·31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
}

@Override
public String toString() {
    // The placeholder has no fields of its own to print, so the braces are empty and the base
    // description follows them.
    return "ImagePlaceholderViewholder_{}" + super.toString();
}
}
