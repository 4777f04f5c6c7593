/*
 * Wraps the parameter row model for Epoxy. It adds chainable setters for the AVParameter field and
 * for four optional lifecycle listeners, and reports bind, unbind and visibility events to those
 * listeners around the superclass behaviour. Every setter calls onMutation before writing. addTo
 * records the model with debug validation, and handlePreBind and handlePostBind later check
 * through hashCode that its state has not changed. equals and hashCode therefore shape both
 * diffing and that check: the parameter counts by value, and each listener counts only by whether
 * it is set.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AVParameter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public class AVParamModel_ extends by.zalrezo.adview.ui.adapter.model.AVParamModel implements GeneratedModel<by.zalrezo.adview.ui.adapter.model.ParamHolder>, AVParamModelBuilder {
  /**
   * Optional callback run after each bind; null means none. Like the other three listener fields,
   * reset clears it, and equals and hashCode see it only as set or unset.
   */
  private OnModelBoundListener<AVParamModel_, ParamHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AVParamModel_, ParamHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AVParamModel_, ParamHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AVParamModel_, ParamHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AVParamModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add so the model already belongs to the controller when its state
    // is recorded for the pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final by.zalrezo.adview.ui.adapter.model.ParamHolder object,
      final int position) {
    // Fails if a setter ran between adding and binding, because the recorded state no longer
    // matches; the position goes into the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final by.zalrezo.adview.ui.adapter.model.ParamHolder object, int position) {
    // The bound listener runs before the check below, so any change it makes to this model's state
    // counts as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVParamModel_ onBind(
      OnModelBoundListener<AVParamModel_, ParamHolder> listener) {
    // Reports the change to Epoxy's mutation check before the field is written; every setter here
    // follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(by.zalrezo.adview.ui.adapter.model.ParamHolder object) {
    // The superclass unbinds first and the listener is called afterwards, the reverse of the
    // visibility callbacks, where the listener runs before the superclass.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVParamModel_ onUnbind(
      OnModelUnboundListener<AVParamModel_, ParamHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      by.zalrezo.adview.ui.adapter.model.ParamHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVParamModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVParamModel_, ParamHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth,
      by.zalrezo.adview.ui.adapter.model.ParamHolder object) {
    // Forwards the visible percentages and pixel sizes unchanged to the listener before the
    // superclass handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVParamModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVParamModel_, ParamHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AVParamModel_ parameter(AVParameter parameter) {
    onMutation();
    // The parameter is compared with its own equals in equals and hashCode, so replacing it with
    // an equal value does not count as a change.
    this.parameter = parameter;
    return this;
  }

  public AVParameter parameter() {
    return parameter;
  }

  @Override
  public AVParamModel_ id(long id) {
    // The id overloads only delegate and narrow the return type so calls can be chained on this
    // class.
    super.id(id);
    return this;
  }

  @Override
  public AVParamModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVParamModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AVParamModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVParamModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AVParamModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AVParamModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVParamModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AVParamModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVParamModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVParamModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout Epoxy uses when none is set through layout(int).
    return by.zalrezo.adview.R.layout.adview_param_holder_item;
  }

  @Override
  protected by.zalrezo.adview.ui.adapter.model.ParamHolder createNewHolder(android.view.ViewParent parent) {
    return new ParamHolder();
  }

  @Override
  public AVParamModel_ reset() {
    // Clears every field this class adds before the superclass resets its own state, returning the
    // model to its unset form.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    parameter = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AVParamModel_)) return false;
    if (!super.equals(o)) return false;

    AVParamModel_ that = (AVParamModel_) o;

    // Listeners are compared only for presence: two models with different non-null bound listeners
    // are equal, while one with a listener and one without are not, so swapping one lambda for
    // another is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each present listener adds 1 before the next multiply, e.g. a super hash of
    // 7 with only the bound listener set gives 31*7+1 = 218, then 31*218 = 6758 for the absent
    // unbound listener.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the parameter, then the superclass text; the listeners are left out.
    return "AVParamModel_{" +
        "parameter=" + parameter +
        "}" + super.toString();
  }
}
