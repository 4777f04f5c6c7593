/*
 * Makes UserCardViewHolder usable as an Epoxy list model through a fluent builder. A caller chains
 * userInfo, listener, id and callback setters, then calls addTo to register the model with a
 * controller. After that, handlePreBind and handlePostBind confirm the model was not changed, and
 * bind, unbind and visibility events are passed to any callbacks set on the model. equals and
 * hashCode define what counts as a change: userInfo by value, plus whether each listener is
 * present.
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

public class UserCardViewHolder_ extends UserCardViewHolder implements GeneratedModel<UserCardViewHolder.ViewHolder>, UserCardViewHolderBuilder {
  /**
   * Holds the optional after-bind callback. It is null until onBind sets it and null again after
   * reset, as are the three callback fields below.
   */
  private OnModelBoundListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public UserCardViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo so the model is already in the controller when it is tied to
    // that controller for the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UserCardViewHolder.ViewHolder object, final int position) {
    // Called before binding, this check fails with the message shown if userInfo changed, or any
    // listener was set or cleared, between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UserCardViewHolder.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs before the closing check, so any change it makes to the model is
      // reported as made during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserCardViewHolder_ onBind(
      OnModelBoundListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener) {
    // The mutation check comes before the new value is stored, so an added model is tested while
    // its state is still unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UserCardViewHolder.ViewHolder object) {
    // The parent unbinds first, then the optional callback is told the holder was unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserCardViewHolder_ onUnbind(
      OnModelUnboundListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final UserCardViewHolder.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered callback runs before the parent's own visibility handling, and
      // onVisibilityChanged below uses the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserCardViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final UserCardViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserCardViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserCardViewHolder_ userInfo(UserInfo userInfo) {
    onMutation();
    this.userInfo = userInfo;
    return this;
  }

  /**
   * A read-only getter that skips onMutation, so it is valid both before and after addTo.
   */
  public UserInfo userInfo() {
    return userInfo;
  }

  @Override
  public UserCardViewHolder_ listener(UserCardViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public UserCardViewHolder.Listener listener() {
    return listener;
  }

  /**
   * The id overloads only forward to the parent and return this class, so userInfo and listener
   * stay reachable in the same chain.
   */
  @Override
  public UserCardViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserCardViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserCardViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserCardViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserCardViewHolder_ id(CharSequence key1, CharSequence... key2r) {
    super.id(key1, key2r);
    return this;
  }

  @Override
  public UserCardViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout, span size and the show and hide methods forward to the parent and return this for
   * chaining, like the id overloads.
   */
  @Override
  public UserCardViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserCardViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UserCardViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public UserCardViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserCardViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserCardViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // Makes a fresh ViewHolder with no arguments. The parent view passed in is not used.
    return new UserCardViewHolder.ViewHolder();
  }

  @Override
  public UserCardViewHolder_ reset() {
    // All callbacks and both content fields return to null before the parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    userInfo = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserCardViewHolder_)) return false;
    if (!super.equals(o)) return false;
    UserCardViewHolder_ that = (UserCardViewHolder_) o;
    // Callbacks count only as set or unset, never by identity. A model rebuilt with a new but
    // non-null callback still equals the old one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // A null userInfo matches only a null. Otherwise UserInfo.equals decides.
    if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence of each listener adds 0 or 1, consistent with equals. Models identical apart from
    // listener being set have hashes that differ by exactly 1, because that term comes last.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The output shows userInfo and listener, followed by the parent's own text.
    return "UserCardViewHolder_{"
        + "userInfo=" + userInfo
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
