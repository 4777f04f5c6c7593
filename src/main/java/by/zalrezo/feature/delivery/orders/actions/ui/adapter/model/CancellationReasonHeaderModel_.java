/*
 * Extends the header model with four optional lifecycle callbacks and chainable overrides that
 * return this concrete type. addTo adds the model with debug validation, and the bind hooks then
 * check that the model's hashCode still matches the value taken when it was added. equals and
 * hashCode look only at whether each callback is set, not at which one, so swapping one callback
 * for another counts as no change. Visibility callbacks run before the base handling, while the
 * unbind callback runs after it.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * Generated Epoxy model for CancellationReasonHeaderModel. Setters call onMutation, so the model must not be changed once
 * added to a controller.
 */
public class CancellationReasonHeaderModel_ extends CancellationReasonHeaderModel implements GeneratedModel<BaseEpoxyHolder>, CancellationReasonHeaderModelBuilder {
  /**
   * Optional callback, run after each bind with the model, holder and adapter position.
   */
  private OnModelBoundListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // In Epoxy's debug mode this records the model's hashCode, which the validate calls below
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final BaseEpoxyHolder object, final int position) {
    // Throws if the model's hashCode changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BaseEpoxyHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs before the check that follows, so a callback that mutates the model is
      // caught at that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CancellationReasonHeaderModel_ onBind(OnModelBoundListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener) {
    // onMutation runs before the assignment, so a rejected change leaves the old callback in
    // place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BaseEpoxyHolder object) {
    // Base unbind runs first, so the callback receives a holder that has already been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CancellationReasonHeaderModel_ onUnbind(OnModelUnboundListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseEpoxyHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The callback sees the new state before the base model handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CancellationReasonHeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseEpoxyHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CancellationReasonHeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CancellationReasonHeaderModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ id(long id) {
    // Each id override only narrows the return type so chaining keeps the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ show() {
    // show and hide are overridden for the same reason: chaining returns this type.
    super.show();
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CancellationReasonHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BaseEpoxyHolder createNewHolder(ViewParent parent) {
    // The parent is not used; every row gets a fresh plain holder.
    return new BaseEpoxyHolder();
  }

  @Override
  public CancellationReasonHeaderModel_ reset() {
    // Callbacks are cleared before the base fields are reset, so after reset the model compares
    // equal to a fresh one with the same base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CancellationReasonHeaderModel_)) {
      return false;
    }
    // The base comparison runs first; only then is callback presence checked.
    if (!super.equals(o)) {
      return false;
    }
    CancellationReasonHeaderModel_ that = (CancellationReasonHeaderModel_) o;
    // Only null-ness is compared: two models with different non-null callbacks are equal, so
    // replacing a callback does not make Epoxy's diff rebind the row.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with base hash h and only onBind set, the result is 31h+1, then 961h+31,
    // 29791h+961, 923521h+29791. Int overflow wraps silently.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because this class adds no bound fields; the base description follows
    // them.
    return "CancellationReasonHeaderModel_{" +
        "}" + super.toString();
  }
}
