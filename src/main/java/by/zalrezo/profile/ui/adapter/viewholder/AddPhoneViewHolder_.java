/*
 * Concrete Epoxy model for the add-phone row: it extends AddPhoneViewHolder with fluent setters,
 * four optional lifecycle and visibility listeners, and the GeneratedModel hooks that Epoxy calls
 * around binding. Every state setter calls onMutation before writing. addTo, handlePreBind and
 * handlePostBind together check that the model did not change after it was added to a controller.
 * equals and hashCode drive Epoxy's diffing: the addPhone item is compared by value, while the
 * listener and each callback count only by whether they are set. reset clears the fields held here
 * and then the parent's state.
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

public class AddPhoneViewHolder_ extends AddPhoneViewHolder implements GeneratedModel<AddPhoneViewHolder.ViewHolder>, AddPhoneViewHolderBuilder {
  /**
   * Optional callback; null means none is set. reset clears it, and equals only checks whether it
   * is present.
   */
  private OnModelBoundListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so later checks can tell whether it was
    // changed afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final AddPhoneViewHolder.ViewHolder holder, final int position) {
    // Fails under debug validation if a setter ran between addTo and binding, for example if the
    // addPhone item was replaced after the controller built its list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddPhoneViewHolder.ViewHolder object, int position) {
    // The bound listener runs after binding, and the check that follows catches a listener that
    // changes the model during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AddPhoneViewHolder_ onBind(
      OnModelBoundListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener) {
    // onMutation lets Epoxy reject changes to a model that has already been added to a controller,
    // so every setter calls it before writing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddPhoneViewHolder.ViewHolder object) {
    // The parent unbind runs first, so the listener sees the holder after the parent's cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AddPhoneViewHolder_ onUnbind(
      OnModelUnboundListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddPhoneViewHolder.ViewHolder object) {
    // The listener is notified before the parent handles the new state, which is the reverse of
    // the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddPhoneViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddPhoneViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Here too, the listener runs before the parent handles the change.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AddPhoneViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AddPhoneViewHolder_ addPhone(ProfileFormItem.AddPhone addPhone) {
    onMutation();
    // Because addPhone takes part in equals and hashCode, setting a different item makes Epoxy
    // treat the row as changed and bind it again.
    this.addPhone = addPhone;
    return this;
  }

  public ProfileFormItem.AddPhone addPhone() {
    return this.addPhone;
  }

  @Override
  public AddPhoneViewHolder_ listener(AddPhoneViewHolder.Listener listener) {
    onMutation();
    // The listener counts only by whether it is null, so replacing one non-null listener with
    // another leaves the model equal, and the diff does not report the row as changed.
    this.listener = listener;
    return this;
  }

  public AddPhoneViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public AddPhoneViewHolder_ id(long id) {
    // Each id, layout, span and visibility overload only delegates to EpoxyModel and narrows the
    // return type so that chaining keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AddPhoneViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddPhoneViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AddPhoneViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is ignored; a new, empty holder is returned on every call.
    return new AddPhoneViewHolder.ViewHolder();
  }

  @Override
  public AddPhoneViewHolder_ reset() {
    // Fields held here are cleared first, and then super.reset clears the base model's state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.addPhone = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddPhoneViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddPhoneViewHolder_ that = (AddPhoneViewHolder_) o;
    // Listeners are compared only by presence: a model with an onBind listener never equals one
    // without, but any two set listeners count as equal.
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
    // Null-safe value comparison: two null items are equal, and null never equals a non-null item.
    if (addPhone != null ? !addPhone.equals(that.addPhone) : that.addPhone != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so equal models hash alike. Each set listener adds 1 and each
    // unset one adds 0; for example, with only a bound listener set and a base hash of h, the
    // first step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (addPhone != null ? addPhone.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only addPhone and listener, then appends the parent's toString.
    return "AddPhoneViewHolder_{" +
        "addPhone=" + addPhone +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
