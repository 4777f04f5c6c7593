/*
 * Extends VasPaymentInstallmentInfoModel with chained setters for an installment info row and
 * routes Epoxy's bind, unbind and visibility callbacks to optional listeners. The row's own state
 * is an InstallmentInfoClickListener, stored in the base model through setListener and read back
 * through getListener, while the four lifecycle listeners live here. addTo registers debug
 * validation, each listener setter calls onMutation() first, and the pre- and post-bind hooks
 * check for changes. Beyond the base model, only whether each lifecycle listener is set enters
 * equals and hashCode.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Edit {@link VasPaymentInstallmentInfoModel} instead.
 */
public class VasPaymentInstallmentInfoModel_ extends VasPaymentInstallmentInfoModel
    implements GeneratedModel<VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder>, VasPaymentInstallmentInfoModelBuilder {
  /**
   * Listeners are kept apart from the base model so reset() can clear them and equals() can
   * compare only whether each is set.
   */
  private OnModelBoundListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Checks in debug builds that the model is not changed after being added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder object,
      final int position) {
    // Any setter called between add and bind trips this check, since setters call onMutation().
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VasPaymentInstallmentInfoModel_ onBind(
      OnModelBoundListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelBoundListener) {
    // onMutation() comes before the assignment, so a change after adding is rejected before it
    // takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder object) {
    // The base unbind runs before the unbound listener, the reverse of the order used for the
    // visibility callbacks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VasPaymentInstallmentInfoModel_ onUnbind(
      OnModelUnboundListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder object) {
    // The user listener runs before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VasPaymentInstallmentInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder object) {
    // Same order as onVisibilityStateChanged: the listener runs first, then the base handler.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VasPaymentInstallmentInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ listener(
      VasPaymentInstallmentInfoModel.InstallmentInfoClickListener listener) {
    onMutation();
    // Stored through the base class setter rather than a field here, so reset() below does not
    // touch it, and the getter reads it back through getListener().
    super.setListener(listener);
    return this;
  }

  public VasPaymentInstallmentInfoModel.InstallmentInfoClickListener listener() {
    return super.getListener();
  }

  /**
   * Like layout, spanSizeOverride, show and hide, the id overloads forward to EpoxyModel without
   * calling onMutation() here and only narrow the return type for chaining; the last id set wins.
   */
  @Override
  public VasPaymentInstallmentInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VasPaymentInstallmentInfoModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Protected here, while the two cancellation models expose it publicly; the parent is unused,
   * and each call returns a new holder.
   */
  @Override
  protected VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder createNewHolder(android.view.ViewParent parent) {
    return new VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder();
  }

  /**
   * Clears the generated listeners before the base reset clears the ID and layout; the click
   * listener is a lateinit attribute and is set again by the next listener() call.
   */
  @Override
  public VasPaymentInstallmentInfoModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are null, and the click listener not at all (a
   * callback, like a do-not-hash attribute), so swapping it does not make the model differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Requires this subclass type, so a plain VasPaymentInstallmentInfoModel never matches.
    if (!(o instanceof VasPaymentInstallmentInfoModel_)) return false;
    if (!super.equals(o)) return false;
    VasPaymentInstallmentInfoModel_ that = (VasPaymentInstallmentInfoModel_) o;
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
    // Reached only when the base models match and each listener is set on both models or on
    // neither.
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals() compares: one bit per listener set, each step multiplied by
    // 31.
    int result = super.hashCode();
    // For example, with base hash h and only the bound and visibility listeners set, the result is
    // 31^4·h + 29791 + 1, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Holds no fields of its own, so only empty braces come before the base description.
    return "VasPaymentInstallmentInfoModel_{"
        + "}"
        + super.toString();
  }
}
