/*
 * Epoxy model subclass of SpinnerViewHolder that carries a ProfileFormItem.Spinner and a
 * SpinnerViewHolder.Listener, and adds four optional lifecycle callbacks. Every setter calls
 * onMutation before writing a field and returns this, so calls can be chained. addTo records the
 * model's state with the controller, and the pre-bind and post-bind hooks then check that nothing
 * changed after that point. equals and hashCode decide whether Epoxy treats two models as the same
 * content. They compare the spinner by value but each listener only by whether it is set. reset
 * clears every field so the instance can be configured again.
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
 * Holds only the four callback references; the spinner and listener fields it writes are inherited
 * from SpinnerViewHolder.
 */
public class SpinnerViewHolder_ extends SpinnerViewHolder implements GeneratedModel<SpinnerViewHolder.ViewHolder>,
        SpinnerViewHolderBuilder {
  /**
   * Each callback is null until its setter runs, and every call site checks for null before
   * invoking it.
   */
  private OnModelBoundListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The superclass adds the model first, and then addWithDebugValidation records the current
   * state. The later validateStateHasNotChangedSinceAdded calls compare against that record, so
   * this order must stay.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails with the given message if any field was changed after addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final SpinnerViewHolder.ViewHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs first, and then the state is checked again. A callback or bind that
   * mutates the model is therefore reported with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(final SpinnerViewHolder.ViewHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before the write so that Epoxy's validation can catch a change made after the
   * model was added.
   */
  @Override
  public SpinnerViewHolder_ onBind(
      OnModelBoundListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds the holder first, so the callback sees the holder after it has been
   * unbound.
   */
  @Override
  public void unbind(SpinnerViewHolder.ViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SpinnerViewHolder_ onUnbind(
      OnModelUnboundListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user callback runs before the superclass handler; the same order is used for
   * onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int newState, SpinnerViewHolder.ViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, newState);
    }
    super.onVisibilityStateChanged(newState, holder);
  }

  @Override
  public SpinnerViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpinnerViewHolder.ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SpinnerViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpinnerViewHolder_, SpinnerViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Setting a new spinner changes both equals and hashCode, so Epoxy will see the model as
   * different and rebind it.
   */
  @Override
  public SpinnerViewHolder_ spinner(ProfileFormItem.Spinner spinner) {
    onMutation();
    this.spinner = spinner;
    return this;
  }

  public ProfileFormItem.Spinner spinner() {
    return spinner;
  }

  /**
   * Only whether the listener is null affects equality, so replacing one listener with another
   * does not by itself cause a rebind.
   */
  @Override
  public SpinnerViewHolder_ listener(SpinnerViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public SpinnerViewHolder.Listener listener() {
    return listener;
  }

  /**
   * Each id overload forwards to EpoxyModel and narrows the return type so chaining keeps this
   * class's setters available.
   */
  @Override
  public SpinnerViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpinnerViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpinnerViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpinnerViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpinnerViewHolder_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public SpinnerViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpinnerViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpinnerViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpinnerViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public SpinnerViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpinnerViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is ignored. The holder is built with its no-argument constructor and gets its views
   * when Epoxy binds it.
   */
  @Override
  protected SpinnerViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new SpinnerViewHolder.ViewHolder();
  }

  /**
   * Nulls this class's fields and then lets the superclass reset its own state, such as the id and
   * layout.
   */
  @Override
  public SpinnerViewHolder_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.spinner = null;
    this.listener = null;
    super.reset();
    return this;
  }

  /**
   * The superclass comparison runs before the field checks, so models with different ids or
   * layouts are never equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpinnerViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpinnerViewHolder_ that = (SpinnerViewHolder_) o;
    // Callbacks are compared only by presence: two models that both have a bound listener are
    // equal even if the listeners differ.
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
    // A null spinner equals only another null spinner; otherwise ProfileFormItem.Spinner.equals
    // decides.
    if (spinner != null ? !spinner.equals(that.spinner) : that.spinner != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each callback adds 1 or 0 and the spinner adds its own hash. For example, a
   * super hash of 7 with only the bound listener set gives 31*7+1 = 218 after the first step, and
   * each following step multiplies by 31 again.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (spinner != null ? spinner.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  /**
   * The callbacks are left out; only the spinner and listener are printed, followed by the
   * superclass text.
   */
  @Override
  public String toString() {
    return "SpinnerViewHolder_{"
        + "spinner=" + spinner
        + ", listener=" + listener
        + "}" + super.toString();
  }
}
