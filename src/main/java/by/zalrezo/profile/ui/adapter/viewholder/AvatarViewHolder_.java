/*
 * Represents one avatar entry of a profile form as an Epoxy model built on AvatarViewHolder.
 * Chained setters store the avatar data, its Listener and up to four lifecycle callbacks, and each
 * setter calls onMutation first so that changes are refused once the model has been added to a
 * controller. At addTo the model's state is recorded, and that state is checked again before and
 * after binding, so equals and hashCode decide what counts as a change. Bind, unbind and
 * visibility events go to the stored callbacks as well as to the parent's own handling, and reset
 * clears everything for reuse.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AvatarViewHolder_ extends AvatarViewHolder
    implements GeneratedModel<AvatarViewHolder.ViewHolder>, AvatarViewHolderBuilder {
  /**
   * Each of the four callbacks is optional: it stays null until its setter runs, and it is only
   * invoked when it is non-null.
   */
  private OnModelBoundListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> onModelBoundListener;
  private OnModelUnboundListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's addTo runs first, then addWithDebugValidation records the current hash and
    // controller, and later checks compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, AvatarViewHolder.ViewHolder holder,
      final int position) {
    // Runs before binding. If any field that feeds hashCode changed after addTo, this check fails
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AvatarViewHolder.ViewHolder object, int position) {
    // The bound callback runs before the check, so a callback that alters the model during binding
    // is caught by the second message.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvatarViewHolder_ onBind(
      OnModelBoundListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener) {
    // onMutation runs before the assignment, so a model that is already added to a controller is
    // refused before its state changes.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(AvatarViewHolder.ViewHolder holder) {
    // The parent's unbind runs first, so the callback receives the holder after the parent has
    // finished with it.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public AvatarViewHolder_ onUnbind(
      OnModelUnboundListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AvatarViewHolder.ViewHolder holder) {
    // The callback is told of the new state before the parent handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AvatarViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AvatarViewHolder.ViewHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public AvatarViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public AvatarViewHolder_ avatar(ProfileFormItem.Avatar avatar) {
    // avatar feeds equals and hashCode, so it must be set before addTo; after that, onMutation
    // blocks the change.
    onMutation();
    this.avatar = avatar;
    return this;
  }

  public ProfileFormItem.Avatar avatar() {
    return this.avatar;
  }

  @Override
  public AvatarViewHolder_ listener(AvatarViewHolder.Listener listener) {
    onMutation();
    // equals and hashCode only check whether listener is null, so swapping one listener for
    // another leaves the model equal.
    this.listener = listener;
    return this;
  }

  public AvatarViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public AvatarViewHolder_ id(long id) {
    // Every id overload defers to the parent and returns this typed as AvatarViewHolder_, so a
    // chain of calls can still reach avatar and listener.
    super.id(id);
    return this;
  }

  @Override
  public AvatarViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvatarViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvatarViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvatarViewHolder_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public AvatarViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvatarViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AvatarViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AvatarViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AvatarViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvatarViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AvatarViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is ignored, and each call returns a new, empty holder.
    return new AvatarViewHolder.ViewHolder();
  }

  @Override
  public AvatarViewHolder_ reset() {
    // Every field is nulled before super.reset, so a reused model keeps no avatar, listener or
    // callback from its earlier use.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.avatar = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AvatarViewHolder_)) {
      return false;
    }
    // The parent's own state is compared before any field declared here.
    if (!super.equals(o)) {
      return false;
    }
    AvatarViewHolder_ that = (AvatarViewHolder_) o;
    // Callbacks are compared by presence only, so two models that each hold a different bound
    // callback still count as equal.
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
    // avatar is the only field compared by value, and a null avatar matches only another null
    // avatar.
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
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
    // This mirrors equals: each callback and the listener add 1 when set and 0 when not, and
    // avatar adds its own hash. For example, with parent hash h, no callbacks, a null avatar and a
    // listener set, the result is h*31^6 + 1 in wrapping int arithmetic.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only avatar and listener are printed, followed by the parent's string; the callbacks are
    // left out.
    return "AvatarViewHolder_{"
        + "avatar=" + avatar
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
