/*
 * Extends PromoViewHolder into a concrete Epoxy model that carries a PromoItem.Block and a
 * PromoViewHolder.Listener besides four optional lifecycle listeners, all set through chained
 * setters that return this. The lifecycle listeners are invoked from the bind, unbind and
 * visibility hooks. item and listener are fields of the base class that this class only assigns
 * and reads. Each setter for these six fields calls onMutation before assigning. addTo plus the
 * pre- and post-bind checks compare the model's state with its state when added, relying on equals
 * and hashCode. Of the six fields only item is compared by value; the rest count only by whether
 * they are set.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.PromoItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Serves both as the GeneratedModel Epoxy binds and as the builder, with every builder method
 * narrowed to return this class.
 */
public class PromoViewHolder_ extends PromoViewHolder implements GeneratedModel<PromoViewHolder.ViewHolder>,
    PromoViewHolderBuilder {
  /**
   * Optional callback after each bind; counted in equality only by being non-null.
   */
  private OnModelBoundListener<PromoViewHolder_, PromoViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback invoked once the base unbind has finished.
   */
  private OnModelUnboundListener<PromoViewHolder_, PromoViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback for visibility state changes, called ahead of the base handler.
   */
  private OnModelVisibilityStateChangedListener<PromoViewHolder_, PromoViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback for visibility size changes, called ahead of the base handler.
   */
  private OnModelVisibilityChangedListener<PromoViewHolder_, PromoViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The debug validation is handed the controller right after adding, so later bind checks have a
   * recorded state to compare with.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Does no binding itself; it checks that item, listener and the other compared fields have not
   * changed since addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PromoViewHolder.ViewHolder viewHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void handlePostBind(final PromoViewHolder.ViewHolder viewHolder, int position) {
    // Running the listener before the second check means a listener that edits the model is
    // reported at this position.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PromoViewHolder_ onBind(
      OnModelBoundListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener) {
    // Calling onMutation ahead of the assignment lets the base model see the change while it is
    // still allowed to react.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PromoViewHolder.ViewHolder viewHolder) {
    // Listener notification comes after the base unbind, never before it.
    super.unbind(viewHolder);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  @Override
  public PromoViewHolder_ onUnbind(
      OnModelUnboundListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromoViewHolder.ViewHolder viewHolder) {
    // Notifies the listener, then lets the base class handle the same state change.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, viewHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, viewHolder);
  }

  @Override
  public PromoViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromoViewHolder.ViewHolder viewHolder) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
  }

  @Override
  public PromoViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromoViewHolder_, PromoViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Assigns the base class's listener field; like the lifecycle setters it calls onMutation first.
   */
  @Override
  public PromoViewHolder_ listener(PromoViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading never counts as a change.
   */
  public PromoViewHolder.Listener listener() {
    return listener;
  }

  /**
   * Stores the reference as given; setting a block that is not equal to the current one makes
   * equals false against the previous state, which the bind-time checks compare.
   */
  @Override
  public PromoViewHolder_ item(PromoItem.Block item) {
    onMutation();
    this.item = item;
    return this;
  }

  public PromoItem.Block item() {
    return item;
  }

  /**
   * The id overloads and the layout, span, show and hide setters below only delegate to the base
   * model and return this for chaining.
   */
  @Override
  public PromoViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoViewHolder_ id(Number... others) {
    super.id(others);
    return this;
  }

  @Override
  public PromoViewHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PromoViewHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoViewHolder_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public PromoViewHolder_ id(CharSequence id, long subKeyId) {
    super.id(id, subKeyId);
    return this;
  }

  @Override
  public PromoViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PromoViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PromoViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public PromoViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromoViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used; a new empty holder is made on each call.
   */
  @Override
  protected PromoViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new PromoViewHolder.ViewHolder();
  }

  @Override
  public PromoViewHolder_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // item and listener are base-class fields but are cleared here with the rest, before
    // super.reset.
    this.listener = null;
    this.item = null;
    super.reset();
    return this;
  }

  /**
   * Equal only if the base model is equal, presence matches for five fields, and item matches by
   * value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromoViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromoViewHolder_ that = (PromoViewHolder_) o;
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
    // The Listener counts only by presence, like the lifecycle listeners.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // item is the one field compared by value: two null items match, a null and a non-null do not,
    // otherwise item.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Six multiply-by-31 steps follow; each present listener adds 1, mirroring the presence checks
    // in equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    // item adds its own hashCode, or 0 when null; for base hash h with no listeners and a null
    // item the result is 31^6 times h, that is 887503681h with int wraparound.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints listener and item through their own toString, then appends the base model's text.
    return "PromoViewHolder_{"
        + "listener=" + listener
        + ", item=" + item
        + "}" + super.toString();
  }
}
