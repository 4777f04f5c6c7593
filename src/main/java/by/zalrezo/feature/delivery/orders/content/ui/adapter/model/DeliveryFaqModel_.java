/*
 * Concrete Epoxy model for the FAQ row. It adds four optional lifecycle callbacks and setters for
 * participantType and listener on top of DeliveryFaqModel, and builds a fresh DeliveryFaqHolder
 * for each view. Every setter calls onMutation before writing. The bind hooks check that the
 * model's state still matches what it was when it was added to a controller, so equals and
 * hashCode decide what counts as a change.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model;

import android.view.ViewParent;
import by.zalrezo.feature.delivery.orders.content.interactor.Type;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DeliveryFaqModel_ extends DeliveryFaqModel implements GeneratedModel<DeliveryFaqHolder>, DeliveryFaqModelBuilder {
  /**
   * The four callback fields below stay null until set and are cleared again by reset. equals
   * compares them only by whether they are set.
   */
  private OnModelBoundListener<DeliveryFaqModel_, DeliveryFaqHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeliveryFaqModel_, DeliveryFaqHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeliveryFaqModel_, DeliveryFaqHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeliveryFaqModel_, DeliveryFaqHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, which the validateStateHasNotChangedSinceAdded
    // checks in the bind hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DeliveryFaqHolder object,
      final int position) {
    // Compares the current state with the one recorded at add time, and reports any difference
    // that arose between add and bind with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeliveryFaqHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes participantType
    // or listener at this point is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeliveryFaqModel_ onBind(
      OnModelBoundListener<DeliveryFaqModel_, DeliveryFaqHolder> listener) {
    // onMutation runs before the write so the base class can catch changes to a model that is
    // already in use; every setter in this type keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeliveryFaqHolder object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind. In the visibility hooks below, the listener
    // runs before the base call instead.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryFaqModel_ onUnbind(
      OnModelUnboundListener<DeliveryFaqModel_, DeliveryFaqHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeliveryFaqHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryFaqModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryFaqModel_, DeliveryFaqHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeliveryFaqHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeliveryFaqModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryFaqModel_, DeliveryFaqHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeliveryFaqModel_ participantType(Type participantType) {
    onMutation();
    this.participantType = participantType;
    return this;
  }

  /**
   * The getters skip onMutation because reading changes no state.
   */
  public Type participantType() {
    return participantType;
  }

  @Override
  public DeliveryFaqModel_ listener(DeliveryFaqModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public DeliveryFaqModel.Listener listener() {
    return listener;
  }

  @Override
  public DeliveryFaqModel_ id(long id) {
    // The id, layout, span-size and show/hide overrides only narrow the return type to
    // DeliveryFaqModel_, so chained calls can still reach the FAQ-specific setters.
    super.id(id);
    return this;
  }

  @Override
  public DeliveryFaqModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryFaqModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryFaqModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryFaqModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public DeliveryFaqModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeliveryFaqModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryFaqModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeliveryFaqModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryFaqModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryFaqModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DeliveryFaqHolder createNewHolder(ViewParent parent) {
    // A new holder is made for each view the list creates.
    return new DeliveryFaqHolder();
  }

  @Override
  public DeliveryFaqModel_ reset() {
    // Every field this type adds goes back to null before the base reset, so a reused model
    // carries no old callbacks or data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.participantType = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeliveryFaqModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeliveryFaqModel_ that = (DeliveryFaqModel_) o;
    // Callbacks and listener count only by being set or not. Two models with different non-null
    // listeners are equal, so swapping a listener alone does not mark the row as changed.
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
    // participantType is the only field compared by value, and two nulls count as equal.
    if (participantType != null ? !participantType.equals(that.participantType) : that.participantType != null) {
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
    // Each step multiplies by 31 and adds a presence flag or a hash. For example, with a base hash
    // of 0, only the bound listener set and participantType null, the steps give 1, 31, 961,
    // 29791, 923521 and 28629151.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (participantType != null ? participantType.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeliveryFaqModel_{" +
        "participantType=" + participantType +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
