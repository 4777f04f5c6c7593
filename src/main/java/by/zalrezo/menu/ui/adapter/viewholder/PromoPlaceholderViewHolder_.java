/*
 * Extends PromoPlaceholderViewHolder into a concrete Epoxy model whose chained setters each return
 * this, so a controller can configure and add it in one expression. Four optional listener fields
 * live here and are invoked from the bind, unbind and visibility hooks, each either before or
 * after the base behavior. Each of the four listener setters calls onMutation before assigning.
 * addTo and the pre- and post-bind checks compare the model's state against its state when it was
 * added, which relies on equals and hashCode at the end of the class. The model holds no data of
 * its own beyond these listeners, so its equality rests on the base model plus which listeners are
 * present.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Implements GeneratedModel, for the bind hooks Epoxy drives, and the builder interface, whose
 * methods are overridden here to return this concrete type so a chain keeps it.
 */
public class PromoPlaceholderViewHolder_ extends PromoPlaceholderViewHolder
    implements GeneratedModel<PromoPlaceholderViewHolder.ViewHolder>,
    PromoPlaceholderViewHolderBuilder {
  /**
   * Optional callback run after each bind; null means none, and only whether it is set, not which
   * object it is, takes part in equals and hashCode.
   */
  private OnModelBoundListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run after the base unbind; null means none.
   */
  private OnModelUnboundListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback for visibility state changes, run before the base handler.
   */
  private OnModelVisibilityStateChangedListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback for visibility size changes, run before the base handler.
   */
  private OnModelVisibilityChangedListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds to the controller first, then passes the controller to the debug validation so the state
   * at this moment can be checked again when the model is bound.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Only validates: a change made after addTo that alters the state the check compares is reported
   * here along with the position being bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PromoPlaceholderViewHolder.ViewHolder viewHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void handlePostBind(final PromoPlaceholderViewHolder.ViewHolder viewHolder, int position) {
    // The bound listener runs before the validation, so any change it makes to the model is caught
    // by the check that follows.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PromoPlaceholderViewHolder_ onBind(
      OnModelBoundListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener) {
    // onMutation runs before the field is assigned so the base model can react to a change made
    // after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PromoPlaceholderViewHolder.ViewHolder viewHolder) {
    // The base unbind runs first, so the listener is called only after the base class's unbind
    // work.
    super.unbind(viewHolder);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  @Override
  public PromoPlaceholderViewHolder_ onUnbind(
      OnModelUnboundListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromoPlaceholderViewHolder.ViewHolder viewHolder) {
    // Listener first, then the base handler; onVisibilityChanged below uses the same order.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, viewHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, viewHolder);
  }

  @Override
  public PromoPlaceholderViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromoPlaceholderViewHolder.ViewHolder viewHolder) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
  }

  @Override
  public PromoPlaceholderViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromoPlaceholderViewHolder_, PromoPlaceholderViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload, like layout, spanSizeOverride, show and hide below, only forwards to the
   * base model and returns this so the chain keeps the generated type.
   */
  @Override
  public PromoPlaceholderViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ id(Number... others) {
    super.id(others);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ id(CharSequence id, long subKeyId) {
    super.id(id, subKeyId);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromoPlaceholderViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is ignored; each call builds a fresh, empty holder.
   */
  @Override
  protected PromoPlaceholderViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new PromoPlaceholderViewHolder.ViewHolder();
  }

  @Override
  public PromoPlaceholderViewHolder_ reset() {
    // Listeners are cleared before super.reset, leaving no callbacks, as in a newly built
    // instance.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Equality combines the base model's equals with a presence check on each listener.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromoPlaceholderViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromoPlaceholderViewHolder_ that = (PromoPlaceholderViewHolder_) o;
    // Compares only whether each listener is set, so two models that hold different non-null bound
    // listeners compare equal.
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
    // Each step multiplies by 31 and adds 1 for a present listener, with int overflow wrapping;
    // for a base hash h and all four listeners set the result is 923521h + 30784, and with only
    // the bound listener set it is 923521h + 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, so the braces stay empty and the base model's text
    // follows.
    return "PromoPlaceholderViewHolder_{"
        + "}"
        + super.toString();
  }
}
