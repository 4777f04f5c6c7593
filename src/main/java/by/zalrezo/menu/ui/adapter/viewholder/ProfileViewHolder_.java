/*
 * Wraps ProfileViewHolder as an Epoxy model that an EpoxyController builds, adds and binds. Each
 * fluent setter calls onMutation before storing its value and returns this. addTo records the
 * model's state, and handlePreBind and handlePostBind compare against it at bind time. Optional
 * bound, unbound and visibility callbacks are held in fields and fired around the base class's own
 * handling. equals and hashCode decide when Epoxy treats two models as the same content, and reset
 * clears every field set here.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.MenuItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ProfileViewHolder_ extends ProfileViewHolder implements GeneratedModel<ProfileViewHolder.ViewHolder>, ProfileViewHolderBuilder {
  /**
   * The four callback fields stay null until the matching setter is called, and each place that
   * fires one checks for null first.
   */
  private OnModelBoundListener<ProfileViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProfileViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProfileViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProfileViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded after the base add, so the checks in handlePreBind and handlePostBind
    // can tell whether the model changed afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder dataBindingHolder,
      final int position) {
    // If any field counted by hashCode was set after addTo, this check fails with the given
    // message, so every setter must run before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder object, int position) {
    // The bound callback fires before the second check, so a callback that calls a setter on this
    // model, such as profileItem(...), is caught here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProfileViewHolder_ onBind(
      OnModelBoundListener<ProfileViewHolder_, ViewHolder> listener) {
    // onMutation comes before each assignment in this class, so setting a field on a model already
    // added to a controller is reported at the call.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    // The base unbind runs first, and only then does the optional unbound callback see the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ProfileViewHolder_ onUnbind(OnModelUnboundListener<ProfileViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ProfileViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ProfileViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileViewHolder_ profileItem(MenuItem.Profile profileItem) {
    onMutation();
    this.profileItem = profileItem;
    return this;
  }

  public MenuItem.Profile profileItem() {
    return profileItem;
  }

  @Override
  public ProfileViewHolder_ listener(Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public Listener listener() {
    return listener;
  }

  /**
   * Each id overload forwards to the base and narrows the return type to ProfileViewHolder_, so a
   * chain of calls keeps this type.
   */
  @Override
  public ProfileViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProfileViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProfileViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is not used; each call returns a new, empty ViewHolder.
   */
  @Override
  protected ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public ProfileViewHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    profileItem = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileViewHolder_)) return false;
    if (!super.equals(o)) return false;
    ProfileViewHolder_ that = (ProfileViewHolder_) o;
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
    if (profileItem != null ? !profileItem.equals(that.profileItem) : that.profileItem != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term with the 31 multiplier and int wraparound. For example, with
    // base hash h, no callbacks, a null profileItem and a listener set, the result is 887503681*h
    // + 1, that is 31^6*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (profileItem != null ? profileItem.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileViewHolder_{"
        + "profileItem=" + profileItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
