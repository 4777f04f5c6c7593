/*
 * Epoxy model for one payment option row, built on VasPaymentOptionModel with chainable setters,
 * optional bind, unbind and visibility listeners, and the equals/hashCode pair Epoxy uses to tell
 * rows apart. Every property setter calls onMutation before writing. The bind hooks then check
 * that the model's state still matches what it was when addTo put it into a controller, so a model
 * has to be fully set up before addTo. Listeners are stored here and called around the parent's
 * lifecycle methods, and reset returns every property to its default.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model;

import by.zalrezo.feature.vas.limits.model.VasLimitPaymentMethod;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Modify the source class instead and rebuild to regenerate.
 */
public class VasPaymentOptionModel_ extends VasPaymentOptionModel implements GeneratedModel<VasPaymentOptionHolder>, VasPaymentOptionModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Each stays null until set, is cleared by reset, and counts in equals and
   * hashCode only by whether it is null.
   */
  private OnModelBoundListener<VasPaymentOptionModel_, VasPaymentOptionHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VasPaymentOptionModel_, VasPaymentOptionHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VasPaymentOptionModel_, VasPaymentOptionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VasPaymentOptionModel_, VasPaymentOptionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first. addWithDebugValidation then lets the base class record the
    // state that validateStateHasNotChangedSinceAdded later compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, VasPaymentOptionHolder dataBindingHolder,
      final int position) {
    // Runs before binding. If any property changed after addTo, this reports an error with the
    // given message, because the controller's view of the model would no longer match what gets
    // drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VasPaymentOptionHolder holder, int position) {
    // The bound listener runs once binding is done. The check after it catches any change that
    // bind or the listener made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VasPaymentOptionModel_ onBind(
      OnModelBoundListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener) {
    // onMutation guards this setter as it guards the property setters, so attaching a listener
    // after the model was added is treated like any other change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VasPaymentOptionHolder holder) {
    // The listener is told only after the parent's unbind has run, the reverse of the visibility
    // callbacks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public VasPaymentOptionModel_ onUnbind(
      OnModelUnboundListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VasPaymentOptionHolder holder) {
    // The listener is notified before the parent's own handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public VasPaymentOptionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VasPaymentOptionHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public VasPaymentOptionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VasPaymentOptionModel_ paymentMethod(VasLimitPaymentMethod paymentMethod) {
    onMutation();
    // Written straight into the parent's field and compared with equals, so two models holding
    // equal payment methods count as the same in this step.
    this.paymentMethod = paymentMethod;
    return this;
  }

  public VasLimitPaymentMethod paymentMethod() {
    return paymentMethod;
  }

  @Override
  public VasPaymentOptionModel_ installmentInfoShown(boolean installmentInfoShown) {
    onMutation();
    // Goes through the parent's setter and getter instead of a field, so any logic in them runs
    // here too. reset sets it back to false.
    super.setInstallmentInfoShown(installmentInfoShown);
    return this;
  }

  public boolean installmentInfoShown() {
    return super.getInstallmentInfoShown();
  }

  @Override
  public VasPaymentOptionModel_ paymentMethodListener(
      VasPaymentOptionModel.PaymentOptionClickListener paymentMethodListener) {
    onMutation();
    // Only whether a click listener is set affects equals and hashCode. Replacing one listener
    // with another on a rebuild leaves the models equal.
    this.paymentMethodListener = paymentMethodListener;
    return this;
  }

  public VasPaymentOptionModel.PaymentOptionClickListener paymentMethodListener() {
    return paymentMethodListener;
  }

  @Override
  public VasPaymentOptionModel_ id(long id) {
    // Each id overload only forwards to the base model and returns this typed as
    // VasPaymentOptionModel_, so it chains with the setters above.
    super.id(id);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VasPaymentOptionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VasPaymentOptionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VasPaymentOptionHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used. Each call returns a new, empty holder.
    return new VasPaymentOptionHolder();
  }

  @Override
  public VasPaymentOptionModel_ reset() {
    // Clears this class's listeners and properties first, then lets the parent reset its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.paymentMethod = null;
    super.setInstallmentInfoShown(false);
    this.paymentMethodListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VasPaymentOptionModel_)) {
      return false;
    }
    // super.equals covers the base model's state. The checks below then compare this class's
    // fields in the same order hashCode mixes them.
    if (!super.equals(o)) {
      return false;
    }
    VasPaymentOptionModel_ that = (VasPaymentOptionModel_) o;
    // Listeners are compared only by presence, never by identity, which matches the 1 or 0 terms
    // in hashCode.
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
    if (paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null) {
      return false;
    }
    if (getInstallmentInfoShown() != that.getInstallmentInfoShown()) {
      return false;
    }
    if ((paymentMethodListener == null) != (that.paymentMethodListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field. Example: two models that differ only in installmentInfoShown
    // get 1 versus 0 at that step, and after the last multiply by 31 their results differ by
    // exactly 31, even if the int wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
    result = 31 * result + (getInstallmentInfoShown() ? 1 : 0);
    result = 31 * result + (paymentMethodListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists this class's properties, then appends the parent's own text.
    return "VasPaymentOptionModel_{"
        + "paymentMethod=" + paymentMethod
        + ", installmentInfoShown=" + getInstallmentInfoShown()
        + ", paymentMethodListener=" + paymentMethodListener
        + "}"
        + super.toString();
  }
}
