/*
 * An Epoxy model for a verification form row that holds a ProfileFormItem.Verify value, a
 * VerifyViewHolder.Listener and up to four optional lifecycle callbacks, with setters that return
 * this so a controller can build the model in one chained expression. Each setter that writes
 * model state calls onMutation before the write. The two bind hooks call
 * validateStateHasNotChangedSinceAdded to report any change made between addTo and the end of
 * binding. equals and hashCode compare verify by value but every listener only by whether it is
 * set, so replacing one non-null listener with another does not make the model count as changed.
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

public class VerifyViewHolder_ extends VerifyViewHolder
    implements GeneratedModel<VerifyViewHolder.ViewHolder>, VerifyViewHolderBuilder {
  /**
   * These four callbacks stay null until set through onBind, onUnbind or the two onVisibility...
   * setters, and reset sets all of them back to null.
   */
  private OnModelBoundListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation runs only after the parent has added the model, so the state checked
    // later during binding is the state at add time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, VerifyViewHolder.ViewHolder dataBindingHolder, final int position) {
    // This runs before the view is bound and fails with this message if any setter ran after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VerifyViewHolder.ViewHolder object, int position) {
    // The bound callback fires before the second check, so a callback that changes the model is
    // reported as a change made during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public VerifyViewHolder_ onBind(
      OnModelBoundListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener) {
    // onMutation is called before the field is written, so a change to a model that is already
    // added goes through its check first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VerifyViewHolder.ViewHolder object) {
    // Here the parent's unbind runs before the unbound callback, while the two visibility hooks
    // below call the user callback first and the parent second.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public VerifyViewHolder_ onUnbind(
      OnModelUnboundListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VerifyViewHolder.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public VerifyViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VerifyViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public VerifyViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * verify is the only field compared by value in equals and hashCode, so a new verify value makes
   * the model differ from the previous one.
   */
  @Override
  public VerifyViewHolder_ verify(ProfileFormItem.Verify verify) {
    onMutation();
    this.verify = verify;
    return this;
  }

  public ProfileFormItem.Verify verify() {
    return verify;
  }

  @Override
  public VerifyViewHolder_ listener(VerifyViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public VerifyViewHolder.Listener listener() {
    return listener;
  }

  /**
   * Each id, layout, spanSizeOverride, show and hide override only delegates to the parent and
   * narrows the return type, so a chain keeps access to this class's setters.
   */
  @Override
  public VerifyViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VerifyViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VerifyViewHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VerifyViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VerifyViewHolder_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VerifyViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VerifyViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VerifyViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VerifyViewHolder_ show() {
    super.show();
    return this;
  }

  public VerifyViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  public VerifyViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VerifyViewHolder_ reset() {
    // This clears all six fields declared on this class before the parent reset runs, so a reused
    // model keeps none of the earlier data or callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    verify = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  protected VerifyViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used; every call returns a new, empty holder.
    return new VerifyViewHolder.ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VerifyViewHolder_)) return false;
    if (!super.equals(o)) return false;
    VerifyViewHolder_ that = (VerifyViewHolder_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // callbacks still pass this check.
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
    // This is a null-safe value comparison: two null verify values are equal, and a null value is
    // never equal to a non-null one.
    if (verify != null ? !verify.equals(that.verify) : that.verify != null) {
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
    // Each listener adds 1 when set and 0 when not, which matches the presence-only test in
    // equals; with no listeners and a null verify, the result is the parent hash times 31 to the
    // sixth power.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (verify != null ? verify.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // listener is printed through its own toString, and the parent's text is appended after the
    // closing brace.
    return "VerifyViewHolder_{"
        + "verify=" + verify
        + ", listener=" + listener
        + "}" + super.toString();
  }
}
