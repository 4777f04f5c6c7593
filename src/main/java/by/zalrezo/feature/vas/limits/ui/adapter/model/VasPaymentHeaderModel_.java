/*
 * Epoxy model for the payment header that adds to VasPaymentHeaderModel a chainable builder, four
 * optional lifecycle listeners and a settable advertsAmount. Each setter it declares calls
 * onMutation before changing state, so Epoxy can refuse changes to a model already added to a
 * controller. addTo and the pre- and post-bind hooks check that the state has not changed since
 * the model was added. equals and hashCode count listeners only by whether they are set, plus
 * advertsAmount and the base model's state.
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
 * Generated file. Do not modify! Edit {@link VasPaymentHeaderModel} instead.
 */
public class VasPaymentHeaderModel_ extends VasPaymentHeaderModel
    implements GeneratedModel<VasPaymentHeaderHolder>, VasPaymentHeaderModelBuilder {
  /**
   * Optional callbacks set through the builder methods, where null means no callback; equality
   * counts them only as set or unset.
   */
  private OnModelBoundListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, which gives the later
    // validateStateHasNotChangedSinceAdded checks a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, VasPaymentHeaderHolder object,
      final int position) {
    // Runs before binding and fails, with this message, if the model changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VasPaymentHeaderHolder object, int position) {
    // The bound listener runs first and the state is checked afterwards, so a listener that
    // changes the model during bind is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VasPaymentHeaderModel_ onBind(
      OnModelBoundListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelBoundListener) {
    // onMutation comes before the assignment so Epoxy can reject the change on a model that is
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(VasPaymentHeaderHolder object) {
    super.unbind(object);
    // The base unbind runs first, so the listener sees a holder that is already unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VasPaymentHeaderModel_ onUnbind(
      OnModelUnboundListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VasPaymentHeaderHolder object) {
    // Unlike unbind, the listener is told before the base handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VasPaymentHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VasPaymentHeaderHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VasPaymentHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ advertsAmount(int advertsAmount) {
    // Same pattern as the listener setters: the mutation check runs, then the value is stored in
    // the base class.
    onMutation();
    super.setAdvertsAmount(advertsAmount);
    return this;
  }

  /**
   * Argument-free overload that reads back the value held by the base class.
   */
  public int advertsAmount() {
    return super.getAdvertsAmount();
  }

  @Override
  public VasPaymentHeaderModel_ id(long id) {
    // The id, layout, span and visibility overloads only forward to EpoxyModel and narrow the
    // return type so chained calls keep this class.
    super.id(id);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VasPaymentHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VasPaymentHeaderHolder createNewHolder(android.view.ViewParent parent) {
    // Returns a new empty holder for each view; the parent argument is not used.
    return new VasPaymentHeaderHolder();
  }

  @Override
  public VasPaymentHeaderModel_ reset() {
    // Clears all listeners and sets advertsAmount back to 0 before the base reset, so a reused
    // model starts from defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAdvertsAmount(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Uses instanceof, so an instance of a subclass can compare equal to this model.
    if (!(o instanceof VasPaymentHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    VasPaymentHeaderModel_ that = (VasPaymentHeaderModel_) o;
    // Listeners compare by presence only, so two models that both set different listener objects
    // are still equal and Epoxy's diff sees no change.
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
    if (getAdvertsAmount() != that.getAdvertsAmount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals, with each listener adding 1 if set and 0 if not. Example: base hash h, only
    // onBind set and advertsAmount 3 give ((((31h+1)*31+0)*31+0)*31+0)*31+3.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getAdvertsAmount();
    return result;
  }

  @Override
  public String toString() {
    // Shows only advertsAmount followed by the base model's text; the listeners are left out.
    return "VasPaymentHeaderModel_{"
        + "advertsAmount=" + getAdvertsAmount()
        + "}"
        + super.toString();
  }
}
