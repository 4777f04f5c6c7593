/*
 * Extends the photo list model with fluent setters, four optional lifecycle callbacks and
 * value-based equality for a RecyclerView list driven by Epoxy. A controller fills the model
 * through setters, each of which calls onMutation before storing its value, and then addTo
 * registers it. Epoxy later calls handlePreBind, bind, handlePostBind, the visibility hooks and
 * unbind, and the overrides here pass each event on to its stored callback. equals and hashCode
 * decide when two builds of the list count as the same row, so only rows whose photo, position or
 * callback presence changed get rebound.
 */
package by.zalrezo.photopicker.ui.adapter.viewholder;

import photo.Photo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PhotoViewHolder_ extends PhotoViewHolder
    implements GeneratedModel<PhotoViewHolder.ViewHolder>, PhotoViewHolderBuilder {
  /**
   * Optional callback run after each bind; null means none. Only whether it is set takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelBoundListener;

  private OnModelUnboundListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment of adding, which handlePreBind and handlePostBind
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PhotoViewHolder.ViewHolder object,
      int position) {
    // When debug validation is on, compares the current state with what addTo recorded, so setting
    // a new photo on a model already handed to the controller is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PhotoViewHolder.ViewHolder object, int position) {
    // The callback runs before the second check, so a callback that changes photo or position on
    // this model is caught right after it returns.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhotoViewHolder_ onBind(
      OnModelBoundListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> listener) {
    // Lets the base model detect changes made after the model was added to a controller; every
    // property setter here starts with this call.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(PhotoViewHolder.ViewHolder object) {
    // Unlike the visibility hooks, the base unbind runs before the callback, so the callback sees
    // whatever state the base leaves behind.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public PhotoViewHolder_ onUnbind(
      OnModelUnboundListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PhotoViewHolder.ViewHolder object) {
    // The callback hears about the new visibility state before the base model handles it;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PhotoViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PhotoViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PhotoViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public PhotoViewHolder_ listener(PhotoViewHolder.Listener listener) {
    onMutation();
    // The listener is compared only by null-ness, so swapping one non-null listener for another
    // leaves the model equal and does not by itself cause a rebind.
    this.listener = listener;
    return this;
  }

  public PhotoViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public PhotoViewHolder_ photo(Photo photo) {
    onMutation();
    this.photo = photo;
    return this;
  }

  public Photo photo() {
    return photo;
  }

  @Override
  public PhotoViewHolder_ position(int position) {
    onMutation();
    super.setPosition(position);
    return this;
  }

  public int position() {
    return super.getPosition();
  }

  @Override
  public PhotoViewHolder_ id(long id) {
    // The id, layout, span and show/hide overloads only narrow the return type, so chained calls
    // keep this type.
    super.id(id);
    return this;
  }

  @Override
  public PhotoViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PhotoViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PhotoViewHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PhotoViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PhotoViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PhotoViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PhotoViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public PhotoViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PhotoViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is ignored; each call returns a new holder.
    return new PhotoViewHolder.ViewHolder();
  }

  @Override
  public PhotoViewHolder_ reset() {
    // Returns the fields kept here to null and position to 0 before the base class resets its own
    // state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    listener = null;
    photo = null;
    super.setPosition(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PhotoViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PhotoViewHolder_ that = (PhotoViewHolder_) o;
    // Callbacks and listener count only as present or absent: two models with different non-null
    // bound callbacks but equal photo and position are equal. Photo uses Photo.equals, so its own
    // equality decides whether a changed photo triggers a rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (photo != null ? !photo.equals(that.photo) : that.photo != null) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models give equal hashes: each callback adds 1 or 0,
    // and photo adds its own hash. For example, a model with only a bound callback set gets
    // 31*result+1 at that step, where a model without it gets 31*result+0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (photo != null ? photo.hashCode() : 0);
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "PhotoViewHolder_{" +
        "listener=" + listener +
        ", photo=" + photo +
        ", position=" + getPosition() +
        "}" + super.toString();
  }
}
