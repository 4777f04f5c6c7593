/*
 * Extends NumberedInfoModel with chainable setters, listener storage and Epoxy lifecycle hooks.
 * Each content or listener setter calls onMutation() before writing, and handlePreBind and
 * handlePostBind check that the state has not changed since the model was added to a controller.
 * Bound, unbound and visibility events are passed to optional listeners around the parent's own
 * handling. equals and hashCode use infoText, useDivider and only whether each listener is set, so
 * diffing treats models with different listener objects but the same content as equal.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NumberedInfoModel_ extends NumberedInfoModel
    implements GeneratedModel<NumberedInfoHolder>, NumberedInfoModelBuilder {
  /**
   * Each of the four listener fields is optional, and null means the event is not forwarded;
   * reset() clears all of them.
   */
  private OnModelBoundListener<NumberedInfoModel_, NumberedInfoHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NumberedInfoModel_, NumberedInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NumberedInfoModel_, NumberedInfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NumberedInfoModel_, NumberedInfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent registers the model, addWithDebugValidation captures its state. The later
    // validateStateHasNotChangedSinceAdded calls compare against that captured state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, NumberedInfoHolder object, final int position) {
    // Runs before the holder is bound: if the model's state differs from what was captured when it
    // was added, Epoxy throws with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NumberedInfoHolder object, int position) {
    // The bound listener runs first and the state is checked afterwards, so a listener that
    // mutates the model during binding is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NumberedInfoModel_ onBind(OnModelBoundListener<NumberedInfoModel_, NumberedInfoHolder> listener) {
    // onMutation() runs before the field write so that a change to an already added model is
    // caught before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NumberedInfoHolder object) {
    // The parent unbinds first, and only then does the listener receive the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NumberedInfoModel_ onUnbind(
      OnModelUnboundListener<NumberedInfoModel_, NumberedInfoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NumberedInfoHolder object) {
    // Here the listener runs before the parent's handling, the opposite order from unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NumberedInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NumberedInfoModel_, NumberedInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NumberedInfoHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NumberedInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NumberedInfoModel_, NumberedInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NumberedInfoModel_ infoText(String infoText) {
    onMutation();
    this.infoText = infoText;
    return this;
  }

  public String infoText() {
    return this.infoText;
  }

  @Override
  public NumberedInfoModel_ useDivider(boolean useDivider) {
    onMutation();
    // useDivider is stored by the parent and reached through setUseDivider and getUseDivider, not
    // through a field in this class.
    super.setUseDivider(useDivider);
    return this;
  }

  public boolean useDivider() {
    return super.getUseDivider();
  }

  /**
   * These id, layout, span and show/hide overrides only narrow the return type to
   * NumberedInfoModel_ so that chains keep this type; they add no onMutation() call of their own.
   */
  @Override
  public NumberedInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NumberedInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NumberedInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NumberedInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NumberedInfoModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NumberedInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NumberedInfoModel_ layout(int id) {
    super.layout(id);
    return this;
  }

  @Override
  public NumberedInfoModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NumberedInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NumberedInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NumberedInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NumberedInfoHolder createNewHolder(ViewParent parent) {
    // Supplies a new NumberedInfoHolder whenever Epoxy needs one; the parent view is not used.
    return new NumberedInfoHolder();
  }

  @Override
  public NumberedInfoModel_ reset() {
    // Puts every property here back to its default (listeners null, infoText null, useDivider
    // false) before the parent resets its own state, so a reused model starts from defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.infoText = null;
    super.setUseDivider(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NumberedInfoModel_)) {
      return false;
    }
    // The parent's state is compared first, and any difference there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    NumberedInfoModel_ that = (NumberedInfoModel_) o;
    // Listeners are compared only by presence: two models holding different non-null bound
    // listeners are equal, so replacing one listener object with another does not by itself make
    // the models differ.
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
    // Null-aware text comparison: two null texts are equal, while a null and a non-null text are
    // not.
    if (infoText!= null ? !infoText.equals(that.infoText) : that.infoText != null) {
      return false;
    }
    if (getUseDivider() != that.getUseDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field, so equal models hash alike. For example, with a super hash of
    // 7, only the bound listener set, null text and no divider, the steps give 218, 6758, 209498,
    // 6494438, 201327578, then 6241154918, which wraps in int arithmetic to 1946187622.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (infoText != null ? infoText.hashCode() : 0);
    result = 31 * result + (getUseDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two content fields, then appends the parent's string.
    return "NumberedInfoModel_{"
        + "infoText=" + infoText
        + ", useDivider=" + getUseDivider()
        + "}"
        + super.toString();
  }
}
