/*
 * Epoxy model for the general user card, adding chainable setters, optional lifecycle callbacks
 * and the identity methods Epoxy diffs with to UserCardGeneralViewHolder. Each setter calls
 * onMutation before storing its value. addTo records the model's state, and the pre-bind and
 * post-bind hooks check it again so a change between adding and binding, or during binding, is
 * reported. Stored callbacks fire from handlePostBind, unbind and the two visibility hooks, and
 * reset nulls every field.
 */
package by.zalrezo.usercard.design.viewholder;

import by.zalrezo.usercard.design.data.UserInfo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UserCardGeneralViewHolder_ extends UserCardGeneralViewHolder
    implements GeneratedModel<UserCardGeneralViewHolder.ViewHolder>, UserCardGeneralViewHolderBuilder {
  /**
   * Optional callbacks, each null until its setter runs and cleared again by reset.
   */
  private OnModelBoundListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model, then registers its current state so the bind hooks can detect later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and compares the model against the state recorded in addTo; the holder
   * argument is unused.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UserCardGeneralViewHolder.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs first and validation comes after it, so a change made while binding,
   * including one made by that callback, is reported.
   */
  @Override
  public void handlePostBind(final UserCardGeneralViewHolder.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserCardGeneralViewHolder_ onBind(
      OnModelBoundListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener) {
    // onMutation runs before the field changes so Epoxy can react to edits of an already added
    // model; the other setters keep this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, and the unbound callback is notified only after it, if set.
   */
  @Override
  public void unbind(UserCardGeneralViewHolder.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserCardGeneralViewHolder_ onUnbind(
      OnModelUnboundListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, both visibility hooks notify the callback before the base implementation,
   * passing model and holder ahead of the values.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      UserCardGeneralViewHolder.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserCardGeneralViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UserCardGeneralViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserCardGeneralViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * userInfo is compared by value in equals and hashCode, so a different UserInfo makes the model
   * count as changed.
   */
  @Override
  public UserCardGeneralViewHolder_ userInfo(UserInfo userInfo) {
    onMutation();
    this.userInfo = userInfo;
    return this;
  }

  public UserInfo userInfo() {
    return userInfo;
  }

  /**
   * The listener counts only by presence in equals and hashCode, so swapping one non-null listener
   * for another leaves the model's identity unchanged.
   */
  @Override
  public UserCardGeneralViewHolder_ listener(UserCardGeneralViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public UserCardGeneralViewHolder.Listener listener() {
    return listener;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to the superclass and
   * narrow the return type so chaining keeps the card setters.
   */
  @Override
  public UserCardGeneralViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserCardGeneralViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new empty holder; the parent argument is not used.
   */
  @Override
  protected UserCardGeneralViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new UserCardGeneralViewHolder.ViewHolder();
  }

  /**
   * Nulls the four callbacks and both card fields, then runs the base reset, and returns this for
   * further chaining.
   */
  @Override
  public UserCardGeneralViewHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    userInfo = null;
    listener = null;
    super.reset();
    return this;
  }

  /**
   * Needs the same class and a true super.equals, then compares callbacks and listener only by
   * nullness and userInfo by its own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserCardGeneralViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserCardGeneralViewHolder_ that = (UserCardGeneralViewHolder_) o;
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
    // Two null userInfo values are equal; null against non-null is not.
    if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each callback and the listener add 1 if set, else 0, and userInfo adds its
   * hash. With super.hashCode() 0 and only the bound callback and listener set: 1, 31, 961, 29791,
   * 923521, then 28629151 + 1 = 28629152; larger values wrap in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints userInfo and listener before the superclass text; the four callbacks are left out.
   */
  @Override
  public String toString() {
    return "UserCardGeneralViewHolder_{"
        + "userInfo=" + userInfo
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
