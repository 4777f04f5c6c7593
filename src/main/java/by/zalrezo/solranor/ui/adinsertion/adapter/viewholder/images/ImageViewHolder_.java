/*
 * Turns ImageViewHolder into a chainable Epoxy model that carries an image and a listener, plus
 * four optional bind, unbind and visibility callbacks. Every setter calls onMutation before
 * writing. addTo registers the model with debug checks, and the bind hooks verify that its hash
 * still matches the value taken when it was added. Unlike the placeholder model, image and
 * listener are compared and hashed by value, while the four callbacks count only by presence.
 * createNewHolder supplies a fresh ImageViewHolder.ViewHolder whenever Epoxy needs a new holder.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.images;

import by.zalrezo.solranor.ui.adinsertion.data.entity.AdvertInsertImage;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings("unchecked")
public class ImageViewHolder_ extends ImageViewHolder
        implements GeneratedModel<ImageViewHolder.ViewHolder>, ImageViewHolderBuilder {
/**
 * Each of the four callback fields stays null until its setter is called and is cleared again by
 * reset.
 */
private OnModelBoundListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
private OnModelUnboundListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
private OnModelVisibilityStateChangedListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
private OnModelVisibilityChangedListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

/**
 * Registration comes first, then Epoxy's debug checks, which capture the state that handlePreBind
 * and handlePostBind compare against.
 */
@Override
public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
}

/**
 * Fails with this message if image, listener or callback presence changed after addTo, because
 * each of them feeds hashCode.
 */
@Override
public void handlePreBind(final EpoxyViewHolder epoxyHolder_, final ImageViewHolder.ViewHolder view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
}


/**
 * The bound listener runs before the check, so any change it makes to the model is reported as
 * happening during the bind call.
 */
@Override
public void handlePostBind(final ImageViewHolder.ViewHolder view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
        onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

/**
 * onMutation guards the write, and returning this keeps the chain typed as ImageViewHolder_.
 */
@Override
public ImageViewHolder_ onBind(
        OnModelBoundListener<ImageViewHolder_, ImageViewHolder.ViewHolder> listener
) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
}


/**
 * The base unbind finishes before the unbound listener is notified.
 */
@Override
public void unbind(final ImageViewHolder.ViewHolder view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
        onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
}

@Override
public ImageViewHolder_ onUnbind(
        OnModelUnboundListener<ImageViewHolder_, ImageViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
}

/**
 * The listener is notified before the base class handles the new visibility state.
 */
@Override
public void onVisibilityStateChanged(int visibilityState, final ImageViewHolder.ViewHolder view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
        onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
}

@Override
public ImageViewHolder_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<ImageViewHolder_, ImageViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
}

/**
 * The same listener-first order applies here: the callback gets the percentages and pixel sizes
 * before the base class does.
 */
@Override
public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ImageViewHolder.ViewHolder view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
        onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
}

@Override
public ImageViewHolder_ onVisibilityChanged(
        OnModelVisibilityChangedListener<ImageViewHolder_, ImageViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
}

/**
 * Writes the field inherited from ImageViewHolder. Because image is part of equals and hashCode,
 * changing it after the model is added would fail the bind-time check, so onMutation must stay
 * ahead of the assignment.
 */
@Override
public ImageViewHolder_ image(AdvertInsertImage.Default image) {
    onMutation();
    this.image = image;
    return this;
}

/**
 * A plain getter with no mutation check, so reading is allowed at any time.
 */
public AdvertInsertImage.Default image() {
    return image;
}

/**
 * Stores the listener on the inherited field; it takes part in equality just as image does.
 */
@Override
public ImageViewHolder_ listener(ImageViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
}

public ImageViewHolder.Listener listener() {
    return listener;
}

/**
 * This and the other id, layout, span and show/hide overrides only narrow the return type to
 * ImageViewHolder_ so a chain can continue with image or listener.
 */
@Override
public ImageViewHolder_ id(long id) {
    super.id(id);
    return this;
}

@Override
public ImageViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
}

@Override
public ImageViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
}

@Override
public ImageViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
}

@Override
public ImageViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
}

@Override
public ImageViewHolder_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
}

@Override
public ImageViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
}

@Override
public ImageViewHolder_ spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
}

@Override
public ImageViewHolder_ show() {
    super.show();
    return this;
}

@Override
public ImageViewHolder_ show(boolean show) {
    super.show(show);
    return this;
}

@Override
public ImageViewHolder_ hide() {
    super.hide();
    return this;
}

/**
 * Returns a new, empty ImageViewHolder.ViewHolder; the parent argument is not used.
 */
@Override
protected ImageViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new ImageViewHolder.ViewHolder();
}

/**
 * Clears the callbacks, image and listener before the base reset, so none of them carries over
 * into later use of the model.
 */
@Override
public ImageViewHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.image = null;
    this.listener = null;
    super.reset();
    return this;
}

/**
 * Besides the base state, two models are equal only if the same callbacks are present and their
 * image and listener are equal.
 */
@Override
public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ImageViewHolder_)) return false;
    if (!super.equals(o)) return false;
    ImageViewHolder_ that = (ImageViewHolder_) o;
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
    // The null-safe form treats two null images as equal and a null versus a non-null image as
    // different.
    if (image != null ? !image.equals(that.image) : that.image != null) {
        return false;
    }
    // Same null handling as image; two distinct listener objects differ unless the listener's
    // equals says otherwise.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
        return false;
    }
    return true;
}

/**
 * Mirrors equals: callbacks add 1 or 0, while image and listener add their own hash, or 0 when
 * null.
 */
@Override
public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null image adds 0, so a model with no image and one whose image hashes to 0 contribute the
    // same value here, though equals still tells them apart.
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
}

@Override
public String toString() {
    // Prints image and listener through their toString, then the base description after the
    // closing brace.
    return "ImageViewHolder_{" +
            "image=" + image +
            ", listener=" + listener +
            "}" + super.toString();
}
}
