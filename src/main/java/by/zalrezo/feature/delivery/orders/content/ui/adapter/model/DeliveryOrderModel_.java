/*
 * Extends DeliveryOrderModel with chainable setters for an order item, participant type, listener,
 * id, layout and visibility, plus optional bound, unbound and visibility callbacks that run
 * alongside the base behavior. The order-item, participant-type, listener and callback setters
 * call onMutation before writing, so a model can be checked for changes after it is added to a
 * controller. handlePreBind and handlePostBind recheck that state around binding. equals and
 * hashCode compare the order item and participant type by value but each listener only by whether
 * it is set, which decides when Epoxy's diffing treats the model as changed.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model;

import by.zalrezo.feature.delivery.orders.content.interactor.Type;
import by.zalrezo.feature.delivery.orders.content.model.OrderItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings("unchecked")
public class DeliveryOrderModel_ extends DeliveryOrderModel
    implements GeneratedModel<DeliveryOrderHolder>, DeliveryOrderModelBuilder {
  /**
   * Optional bind callback; null means handlePostBind skips it.
   */
  private OnModelBoundListener<DeliveryOrderModel_, DeliveryOrderHolder>
      onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeliveryOrderModel_, DeliveryOrderHolder>
      onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeliveryOrderModel_, DeliveryOrderHolder>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeliveryOrderModel_, DeliveryOrderHolder>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration with the controller comes first so the debug validation step that follows sees
    // the model as already added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DeliveryOrderHolder object,
      final int position) {
    // Fails if a setter changed the model after addTo and before binding; position is passed only
    // for the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeliveryOrderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs before the validation below, so a callback that mutates the model during
      // binding is caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeliveryOrderModel_ onBind(
      OnModelBoundListener<DeliveryOrderModel_, DeliveryOrderHolder> listener) {
    // onMutation runs before the assignment so a change to a model already added to a controller
    // is rejected before any field is written; returning this keeps the chain typed as
    // DeliveryOrderModel_.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeliveryOrderHolder object) {
    // Base unbind runs before the unbound callback, the reverse of the visibility methods below
    // where the callback precedes super.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryOrderModel_ onUnbind(
      OnModelUnboundListener<DeliveryOrderModel_, DeliveryOrderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final DeliveryOrderHolder object) {
    // The state callback receives the model, the holder and the new state, then the base class
    // handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryOrderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryOrderModel_, DeliveryOrderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleH, final float percentVisibleW,
      final int visibleTop, final int visibleBottom, final DeliveryOrderHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards the visible fractions and visible edge offsets unchanged to the callback before
      // the base handler sees them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleH, percentVisibleW, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleH, percentVisibleW, visibleTop, visibleBottom, object);
  }

  @Override
  public DeliveryOrderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryOrderModel_, DeliveryOrderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeliveryOrderModel_ orderItem(OrderItem orderItem) {
    // Same pattern as the callback setters: guard via onMutation, assign, return this for
    // chaining.
    onMutation();
    this.orderItem = orderItem;
    return this;
  }

  public OrderItem orderItem() {
    return orderItem;
  }

  @Override
  public DeliveryOrderModel_ participantType(Type participantType) {
    // participantType also takes part in equals and hashCode, so changing it makes the model
    // compare unequal to its earlier copy.
    onMutation();
    this.participantType = participantType;
    return this;
  }

  public Type participantType() {
    return participantType;
  }

  @Override
  public DeliveryOrderModel_ listener(Listener listener) {
    // Only the listener's presence counts in equals, so replacing one non-null listener with
    // another does not alter equality.
    onMutation();
    this.listener = listener;
    return this;
  }

  public Listener listener() {
    return listener;
  }

  @Override
  public DeliveryOrderModel_ id(long id) {
    // Each id overload delegates and narrows the return type so chained calls keep access to this
    // class's setters.
    super.id(id);
    return this;
  }

  @Override
  public DeliveryOrderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryOrderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryOrderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryOrderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DeliveryOrderModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * layout and spanSizeOverride follow the same delegate-and-narrow pattern as the id overloads.
   */
  @Override
  public DeliveryOrderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryOrderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected DeliveryOrderHolder createNewHolder(android.view.ViewParent parent) {
    // The holder starts empty; the parent view is not used here.
    return new DeliveryOrderHolder();
  }

  @Override
  public DeliveryOrderModel_ show() {
    // show, show(boolean) and hide delegate to the base and only narrow the return type.
    super.show();
    return this;
  }

  @Override
  public DeliveryOrderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryOrderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DeliveryOrderModel_ reset() {
    // Clears every field this class holds, then lets the base reset clear its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    orderItem = null;
    participantType = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DeliveryOrderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeliveryOrderModel_ that = (DeliveryOrderModel_) o;
    // Each callback is compared by null or non-null only: two models with different non-null
    // callbacks still count as equal here.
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
    // orderItem uses its own equals; two nulls match, while a null and a non-null never do.
    if (orderItem != null ? !orderItem.equals(that.orderItem) : that.orderItem != null) {
      return false;
    }
    if (participantType != null ? !participantType.equals(that.participantType) : that.participantType != null) {
      return false;
    }
    // Like the callbacks, the listener counts only by whether it is set.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike; each callback adds 1 or 0. Example: with a base
    // hash of 7 and only the bound callback set, the first step gives 31*7+1 = 218.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null orderItem or participantType contributes 0 at its step, matching the null handling in
    // equals.
    result = 31 * result + (orderItem != null ? orderItem.hashCode() : 0);
    result = 31 * result + (participantType != null ? participantType.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text shows orderItem, participantType and listener but none of the four callbacks,
    // followed by the base class's string.
    return "DeliveryOrderModel_{"
        + "orderItem=" + orderItem
        + ", participantType=" + participantType
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
