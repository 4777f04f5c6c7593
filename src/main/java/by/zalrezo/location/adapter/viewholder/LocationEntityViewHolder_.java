/*
 * Epoxy list model for one LocationEntityViewHolder row, adding a listener, a label, a value and a
 * chosen flag to the superclass fields. Each fluent setter calls onMutation before writing and
 * returns this, so calls chain as LocationEntityViewHolder_. Epoxy drives the lifecycle: addTo
 * registers the model, handlePreBind and handlePostBind check that its state still matches what
 * was added, and unbind and the visibility callbacks forward to optional listeners. equals and
 * hashCode decide whether a row counts as changed, and reset restores every field to its default.
 */
package by.zalrezo.location.adapter.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LocationEntityViewHolder_ extends by.zalrezo.location.adapter.viewholder.LocationEntityViewHolder
    implements GeneratedModel<LocationEntityViewHolder.ViewHolder>, LocationEntityViewHolderBuilder {
  /**
   * Optional lifecycle callbacks; null means no call is made, and reset sets all four back to
   * null.
   */
  private OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already attached when its state is recorded for the
    // checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LocationEntityViewHolder.ViewHolder viewHolder, final int position) {
    // Compares the current state with the state recorded in addTo and reports this message on a
    // mismatch, which catches edits made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final LocationEntityViewHolder.ViewHolder viewHolder,
      final int position) {
    // The bound listener runs after binding, and the check that follows also catches any changes
    // the listener itself makes to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  @Override

  public LocationEntityViewHolder_ onBind(
      OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener) {
    // onMutation comes before the write so Epoxy can object to changing a model that has already
    // been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LocationEntityViewHolder.ViewHolder viewHolder) {
    // The superclass unbinds before the listener is told, the reverse of the order in the
    // visibility hooks below.
    super.unbind(viewHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  @Override

  public LocationEntityViewHolder_ onUnbind(
      OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final LocationEntityViewHolder.ViewHolder viewHolder) {
    // Here the listener hears the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, viewHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, viewHolder);
  }
  @Override

  public LocationEntityViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final LocationEntityViewHolder.ViewHolder viewHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
  }
  @Override

  public LocationEntityViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LocationEntityViewHolder_ listener(LocationEntityViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Plain getters; unlike the setters they skip onMutation, so reading is allowed at any stage.
   */
  public LocationEntityViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public LocationEntityViewHolder_ label(String label) {
    onMutation();
    this.label = label;
    return this;
  }

  public String label() {
    return this.label;
  }

  @Override
  public LocationEntityViewHolder_ value(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  public String value() {
    return this.value;
  }

  @Override
  public LocationEntityViewHolder_ isChosen(boolean isChosen) {
    onMutation();
    // The chosen flag is kept behind the superclass's setChosen and isChosen, not in a field
    // written here.
    super.setChosen(isChosen);
    return this;
  }

  @Override
  public boolean isChosen() {
    return super.isChosen();
  }

  /**
   * Each id overload hands the work to the superclass and returns this, so the chain keeps this
   * type.
   */
  @Override
  public LocationEntityViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(long idPart1, long idPart2) {
    super.id(idPart1, idPart2);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected LocationEntityViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The holder is made without using the parent.
    return new LocationEntityViewHolder.ViewHolder();
  }

  @Override
  public LocationEntityViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public LocationEntityViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LocationEntityViewHolder_ reset() {
    // Clears the fields the builder interface lists back to their documented defaults, null and
    // false, before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    label = null;
    value = null;
    super.setChosen(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationEntityViewHolder_)) return false;
    if (!super.equals(o)) return false;
    LocationEntityViewHolder_ that = (LocationEntityViewHolder_) o;
    // Listeners count only by presence: two models whose listeners are both set but differ still
    // compare equal, so replacing a listener alone does not mark the row as changed.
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
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // Label and value compare by content, with two nulls treated as equal.
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    // Read through the getter, so this compares the flag the superclass stores.
    if (isChosen() != that.isChosen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the field's share, matching equals: listeners add 1 if
    // set, strings add their hash, and chosen adds 1. With every field here null or false, the
    // result is 31 to the eighth power times the superclass hash, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (isChosen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the four data fields appear, followed by the superclass text; the bind and visibility
    // listeners are left out.
    return "LocationEntityViewHolder_{" +
        "listener=" + listener +
        ", label=" + label +
        ", value=" + value +
        ", isChosen=" + isChosen() +
        "}" + super.toString();
  }
}
