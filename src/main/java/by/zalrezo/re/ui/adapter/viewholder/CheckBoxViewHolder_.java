/*
 * Implements the checkbox row model on top of CheckBoxViewHolder: chained setters store the value,
 * the listener and four optional Epoxy callbacks, and the bind, unbind and visibility hooks
 * forward to those callbacks. Every setter calls onMutation first, so Epoxy catches changes made
 * after the model is added to a controller. addTo records the model's state, and handlePreBind and
 * handlePostBind compare the current hashCode against it, so equals and hashCode decide what
 * counts as a change. reset clears all stored fields so the instance can be reused.
 */
package by.zalrezo.re.ui.adapter.viewholder;

import by.zalrezo.re.ui.data.CheckedValue;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CheckBoxViewHolder_ extends CheckBoxViewHolder implements GeneratedModel<CheckBoxViewHolder.ViewHolder>, CheckBoxViewHolderBuilder {
  /**
   * Optional callbacks, where null means not set; only whether each one is null takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public CheckBoxViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode at the moment of adding; handlePreBind and handlePostBind later compare
    // against it and fail if the model was changed in between.
    addWithDebugValidation(controller);
    }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CheckBoxViewHolder.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CheckBoxViewHolder.ViewHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound callback runs after the base bind, and the state check that follows means a
      // callback that alters the model is reported with the second message.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckBoxViewHolder_ onBind(
      OnModelBoundListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener) {
    // onMutation runs before the assignment, so a model already added to a controller is rejected
    // before any field changes.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CheckBoxViewHolder.ViewHolder object) {
    // The base unbind runs first, so the callback sees the holder after CheckBoxViewHolder has
    // finished with it.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CheckBoxViewHolder_ onUnbind(
      OnModelUnboundListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckBoxViewHolder.ViewHolder object) {
    // Here the callback fires before the base handler, which is the reverse of the order in
    // unbind.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CheckBoxViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckBoxViewHolder.ViewHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CheckBoxViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CheckBoxViewHolder_ value(CheckedValue<?> value) {
    onMutation();
    // The value is compared with equals, so two models holding equal values count as unchanged and
    // Epoxy need not rebind.
    this.value = value;
    return this;
  }

  public CheckedValue<?> value() {
    return value;
  }

  @Override
  public CheckBoxViewHolder_ listener(CheckBoxViewHolder.Listener listener) {
    onMutation();
    // Only whether the listener is present affects equals, so swapping one listener for another
    // does not on its own mark the model as changed.
    this.listener = listener;
    return this;
  }

  public CheckBoxViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public CheckBoxViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ id(CharSequence s1, CharSequence... s2) {
    super.id(s1, s2);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckBoxViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckBoxViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CheckBoxViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // Each holder is created empty, and the parent view is not used here.
    return new CheckBoxViewHolder.ViewHolder();
  }

  @Override
  public CheckBoxViewHolder_ reset() {
    // Clears this class's fields before super.reset clears the base ones, which returns the model
    // to its freshly built state.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.value = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CheckBoxViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckBoxViewHolder_ that = (CheckBoxViewHolder_) o;
    // Two listeners count as equal when both are set or both are null; a null on only one side
    // makes the models differ.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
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
    // Each flag adds 1 or 0 after the usual times-31 step; for example, a base hash of 7 with only
    // the bind callback set gives 7*31+1 = 218, then 218*31 = 6758 for the unset unbind callback.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the value and the listener, then appends the base description.
    return "CheckBoxViewHolder_{" +
        "value=" + value +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
