/*
 * Holds an input row's ProfileFormItem.Input and Listener together with optional bind, unbind and
 * visibility callbacks, and runs them from the Epoxy lifecycle. Setters run the mutation check
 * before writing. addTo records the model's state in a controller, and handlePreBind and
 * handlePostBind report any later change. The input is compared and hashed by its contents. The
 * listener and the callbacks count only by whether they are set, so only a change to the input
 * data or the base state makes two models differ.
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

/**
 * Epoxy model for the input row; every setter calls onMutation() first so a change after the
 * model is added to a controller is caught by the validation hooks.
 */
public class InputViewHolder_ extends InputViewHolder
    implements GeneratedModel<InputViewHolder.ViewHolder>, InputViewHolderBuilder {
  /**
   * Runs after binding if set. For this field and the following three callback fields, equality
   * and hashing consider only whether the field is null.
   */
  private OnModelBoundListener<InputViewHolder_, InputViewHolder.ViewHolder> onModelBoundListener;
  private OnModelUnboundListener<InputViewHolder_, InputViewHolder.ViewHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<InputViewHolder_, InputViewHolder.ViewHolder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<InputViewHolder_, InputViewHolder.ViewHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Runs the base addTo first, then addWithDebugValidation, which records the controller and the
    // current hash for the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, InputViewHolder.ViewHolder holder,
      final int position) {
    // Reports a change if the model's hash no longer equals the value captured when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InputViewHolder.ViewHolder object, int position) {
    // Running the bound callback before the check means any change it makes to the model is
    // detected.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InputViewHolder_ onBind(
      OnModelBoundListener<InputViewHolder_, InputViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(InputViewHolder.ViewHolder holder) {
    // The unbound callback is called only after the base unbind has run.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public InputViewHolder_ onUnbind(
      OnModelUnboundListener<InputViewHolder_, InputViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InputViewHolder.ViewHolder holder) {
    if (onModelVisibilityStateChangedListener != null) {
      // Calls the callback before the base model sees the state change.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public InputViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputViewHolder_, InputViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InputViewHolder.ViewHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      // The same figures go to the callback and then to the base model, with the holder moved to a
      // different position in each call.
      onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public InputViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InputViewHolder_, InputViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public InputViewHolder_ input(ProfileFormItem.Input input) {
    // The input value takes part in equals and hashCode, so the mutation check has to run first.
    onMutation();
    this.input = input;
    return this;
  }

  /**
   * Plain read with no mutation check.
   */
  public ProfileFormItem.Input input() {
    return this.input;
  }

  @Override
  public InputViewHolder_ listener(InputViewHolder.Listener listener) {
    // The mutation check comes first; a different non-null listener does not change equals or the
    // hash.
    onMutation();
    this.listener = listener;
    return this;
  }

  public InputViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public InputViewHolder_ id(long id) {
    // This override and the other id, layout, span, show and hide overrides just return this class
    // so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public InputViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InputViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputViewHolder_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public InputViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InputViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InputViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InputViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public InputViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InputViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected InputViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is unused; a new ViewHolder is made with its no-argument constructor.
    return new InputViewHolder.ViewHolder();
  }

  @Override
  public InputViewHolder_ reset() {
    // Clears the callbacks, input and listener before the base reset.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.input = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InputViewHolder_)) {
      return false;
    }
    // The base equality must hold before this class's fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    InputViewHolder_ that = (InputViewHolder_) o;
    // Only presence is compared, so two models with different non-null callbacks still match.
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
    // The input is compared by value; null equals only null.
    if (input != null ? !input.equals(that.input) : that.input != null) {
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
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // The input adds its own hashCode, so a changed input gives a different hash. For example,
    // with base hash h, input hash q, only the listener set and no callbacks, the result is h*31^6
    // + q*31 + 1 = h*887503681 + q*31 + 1, wrapping on int overflow.
    result = 31 * result + (input != null ? input.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists input and listener through their own toString, followed by the base model's string.
    return "InputViewHolder_{"
        + "input=" + input
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
