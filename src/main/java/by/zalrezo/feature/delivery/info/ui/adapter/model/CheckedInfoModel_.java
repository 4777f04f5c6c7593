/*
 * Implements the builder for a checked-info Epoxy row on top of CheckedInfoModel, adding optional
 * bind, unbind and visibility listeners plus the infoText and useDivider properties. Every
 * property setter calls onMutation before writing, which lets Epoxy reject changes made after the
 * model was added to a controller. addTo and the pre- and post-bind hooks record the model's state
 * and recheck it around binding. equals and hashCode decide whether Epoxy treats a row as changed,
 * so any new property must be added to both, and to reset.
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

public class CheckedInfoModel_ extends CheckedInfoModel implements GeneratedModel<CheckedInfoHolder>, CheckedInfoModelBuilder {
  /**
   * Optional callback run after each bind; null means no callback.
   */
  private OnModelBoundListener<CheckedInfoModel_, CheckedInfoHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CheckedInfoModel_, CheckedInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CheckedInfoModel_, CheckedInfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CheckedInfoModel_, CheckedInfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the bind hooks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckedInfoHolder object,
      final int position) {
    // Throws if any property changed between addTo and this bind, which would leave Epoxy's diff
    // out of step with what is shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CheckedInfoHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after the view is bound; a change made inside the listener is caught by the check
      // below.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckedInfoModel_ onBind(
      OnModelBoundListener<CheckedInfoModel_, CheckedInfoHolder> listener) {
    // Runs before the assignment, so a forbidden change throws before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CheckedInfoHolder object) {
    // Base cleanup runs first, then the listener, so the listener sees the holder after unbinding.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CheckedInfoModel_ onUnbind(
      OnModelUnboundListener<CheckedInfoModel_, CheckedInfoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckedInfoHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the base class handles the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CheckedInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckedInfoModel_, CheckedInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckedInfoHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CheckedInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckedInfoModel_, CheckedInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CheckedInfoModel_ infoText(String infoText) {
    onMutation();
    // Writes the field inherited from CheckedInfoModel directly; null is allowed and counts as
    // equal only to another null.
    this.infoText = infoText;
    return this;
  }

  public String infoText() {
    return infoText;
  }

  @Override
  public CheckedInfoModel_ useDivider(boolean useDivider) {
    onMutation();
    // Stored through the base setter rather than a field on this class.
    super.setUseDivider(useDivider);
    return this;
  }

  public boolean useDivider() {
    return super.getUseDivider();
  }

  @Override
  public CheckedInfoModel_ id(long id) {
    // Delegates to EpoxyModel and narrows the return type to CheckedInfoModel_, so chained calls
    // keep access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public CheckedInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckedInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckedInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckedInfoModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CheckedInfoModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public CheckedInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckedInfoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CheckedInfoModel_ show() {
    // show and hide change visibility in the base model; these overrides only keep the chain
    // typed.
    super.show();
    return this;
  }

  @Override
  public CheckedInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckedInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CheckedInfoHolder createNewHolder(ViewParent parent) {
    // Returns a fresh, empty holder each time.
    return new CheckedInfoHolder();
  }

  @Override
  public CheckedInfoModel_ reset() {
    // Clears every property added here back to its default before the base reset, so a reused
    // model starts with no listeners, no text and no divider.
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
    if (!(o instanceof CheckedInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckedInfoModel_ that = (CheckedInfoModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so swapping one
    // non-null listener for another does not make Epoxy see a change or rebind the row.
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
    if (infoText != null ? !infoText.equals(that.infoText) : that.infoText != null) {
      return false;
    }
    if (getUseDivider() != that.getUseDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 if set. For example, with a base hash of 7, only
    // the bound listener set, null text and no divider, this step gives 7*31+1=218, the next gives
    // 218*31=6758, and so on.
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
    // Lists only infoText and useDivider, then appends the base model's own text.
    return "CheckedInfoModel_{"
        + "infoText=" + infoText
        + ", useDivider=" + getUseDivider()
        + "}"
        + super.toString();
  }
}
