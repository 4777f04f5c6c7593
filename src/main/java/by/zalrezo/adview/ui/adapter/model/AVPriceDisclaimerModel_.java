/*
 * A list-row model for the price disclaimer with no data fields of its own, extending
 * AVPriceDisclaimerModel and adding four optional listeners for bind, unbind and the two
 * visibility callbacks. Setters record a change through onMutation and return this, so calls can
 * be chained before the model is added to an EpoxyController. Once added, the pre-bind and
 * post-bind checks compare the model's state with what it was when added. Because equals and
 * hashCode count only whether each listener is set, swapping one listener for another does not
 * change how the model diffs against its previous version.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AVPriceDisclaimerModel_ extends AVPriceDisclaimerModel
    implements GeneratedModel<BaseEpoxyHolder>, AVPriceDisclaimerModelBuilder {
  /**
   * Each listener is null until its setter is called and is cleared again by reset; a null field
   * means the matching callback runs only the superclass behaviour.
   */
  private OnModelBoundListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and throws through Epoxy's validation if any field that feeds hashCode
   * changed after addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, BaseEpoxyHolder viewHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final BaseEpoxyHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before the assignment, so a model that is already added is rejected before
   * its listener is replaced.
   */
  @Override
  public AVPriceDisclaimerModel_ onBind(
      OnModelBoundListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BaseEpoxyHolder object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVPriceDisclaimerModel_ onUnbind(
      OnModelUnboundListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the superclass handles the visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseEpoxyHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVPriceDisclaimerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Percentages and pixel sizes are passed through unchanged, first to the listener and then to
   * the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseEpoxyHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVPriceDisclaimerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id and layout overload only delegates to the superclass and narrows the return type, so
   * chained calls keep this class's setters available.
   */
  @Override
  public AVPriceDisclaimerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVPriceDisclaimerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BaseEpoxyHolder createNewHolder(android.view.ViewParent parent) {
    return new BaseEpoxyHolder();
  }

  /**
   * Listeners are cleared before super.reset, so a reset model behaves like a new one with no
   * callbacks.
   */
  @Override
  public AVPriceDisclaimerModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Two models with different listener instances are still equal if the same listeners are null or
   * set in both, so replacing a lambda alone does not trigger a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVPriceDisclaimerModel_)) return false;
    if (!super.equals(o)) return false;
    AVPriceDisclaimerModel_ that = (AVPriceDisclaimerModel_) o;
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
    return true;
  }

  /**
   * Each listener adds 1 if set and 0 if not, after a multiply by 31. With a super hash of 7 and
   * only the bind listener set: 7·31+1=218, then 6758, 209498, 6494438. Overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * The braces stay empty because this model has no fields of its own; the superclass text
   * follows.
   */
  @Override
  public String toString() {
    return "AVPriceDisclaimerModel_{"
        + "}"
        + super.toString();
  }
}
