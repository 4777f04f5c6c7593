/*
 * Wraps LoginHeaderViewHolder as an Epoxy model that carries optional bind, unbind and visibility
 * callbacks plus a Listener. Setters go through onMutation, which lets Epoxy refuse changes once
 * the model is added to a controller, and then return this for chaining. addTo records the model's
 * state and the bind hooks check it again, so equals and hashCode, which see listeners only as
 * present or absent, decide what counts as a change. reset clears every field this class adds
 * before running the base reset.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoginHeaderViewHolder_ extends LoginHeaderViewHolder implements GeneratedModel<LoginHeaderViewHolder.ViewHolder>, LoginHeaderViewHolderBuilder {
  /**
   * Each of these four callbacks stays null until it is set, and each is invoked only when
   * non-null.
   */
  private OnModelBoundListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LoginHeaderViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // When Epoxy's debug validation is on, the hash code recorded here is what later checks
    // compare against to tell whether the model changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  protected LoginHeaderViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used, and a new holder is made on every call.
    return new LoginHeaderViewHolder.ViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LoginHeaderViewHolder.ViewHolder object, final int position) {
    // Runs before the bind and throws if the state now differs from the state recorded when the
    // model was added, naming this phase in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final LoginHeaderViewHolder.ViewHolder object, int position) {
    // The bound callback runs after the bind, and the state is checked again afterwards, so a
    // callback that mutates the model is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LoginHeaderViewHolder.ViewHolder object) {
    // The base unbind runs first, so the optional callback sees a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public LoginHeaderViewHolder_ onBind(
      OnModelBoundListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener) {
    // onMutation runs before the assignment, so a rejected change leaves the field as it was; the
    // other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LoginHeaderViewHolder_ onUnbind(
      OnModelUnboundListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoginHeaderViewHolder.ViewHolder holder) {
    // The custom callback hears the new state before the base class handles it; note that it
    // receives the holder before the state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public LoginHeaderViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LoginHeaderViewHolder.ViewHolder holder) {
    // Same order as the state callback: the listener is notified first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public LoginHeaderViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LoginHeaderViewHolder_ listener(LoginHeaderViewHolder.Listener listener) {
    onMutation();
    // listener is a field of the base class, set here behind the same mutation guard as the
    // callbacks.
    this.listener = listener;
    return this;
  }

  public LoginHeaderViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public LoginHeaderViewHolder_ id(long id) {
    // Each id overload defers to the base EpoxyModel id logic and only narrows the return type so
    // chaining keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ show() {
    // show, hide and show(boolean) change visibility in the base model and are overridden only to
    // return this type.
    super.show();
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoginHeaderViewHolder_ reset() {
    // Clears the fields this subclass adds, then lets the base reset clear its own state, so a
    // reused model starts empty.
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
    if (this == o) return true;
    if (!(o instanceof LoginHeaderViewHolder_)) return false;
    // super.equals covers the base model state; after that, each callback and the listener count
    // only by whether they are set. For example, two models holding different non-null Listener
    // objects still compare equal.
    if (!super.equals(o)) return false;
    LoginHeaderViewHolder_ that = (LoginHeaderViewHolder_) o;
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
    // Each optional field adds 1 or 0 after the running value is multiplied by 31. With a super
    // hash h and only listener set, the result is h·31^5 + 1; with nothing set, it is h·31^5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the listener is printed by this class, the callbacks are left out, and the base class
    // text is appended after the closing brace.
    return "LoginHeaderViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }
}
