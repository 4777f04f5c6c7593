/*
 * Builds the location row model on top of LocationEntityViewHolder. Each attribute setter calls
 * onMutation, stores the value through the parent's setter or field, and returns this so calls can
 * chain. Optional bind, unbind and visibility callbacks are held here and fired around the
 * parent's own handling. Epoxy's debug validation runs across three calls: addTo snapshots the
 * state, and the pre-bind and post-bind hooks check that it has not changed. equals and hashCode
 * look at the attributes but only at whether each listener is present, and that decides when Epoxy
 * treats a row as changed.
 */
package by.zalrezo.solranor.ui.location.adapter.viewholder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated model of one location row (label, value, chosen state, listener).
 */
public class LocationEntityViewHolder_ extends LocationEntityViewHolder implements GeneratedModel<LocationEntityViewHolder.ViewHolder>, LocationEntityViewHolderBuilder {
  /**
   * Each callback is optional; a null field means the matching event is not forwarded.
   */
  private OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LocationEntityViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and its state is recorded after, so a later change to the model can
    // be detected by the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LocationEntityViewHolder.ViewHolder data,
      int position) {
    // Runs before the parent binds. If any setter changed the model after addTo, this check fails
    // with the message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  @Override
  public LocationEntityViewHolder_ label(String label) {
    // Each setter reports the mutation before writing, which lets Epoxy's validation reject edits
    // to a model that has already been added.
    onMutation();
    super.setLabel(label);
    return this;
  }

  public String label() {
    return super.getLabel();
  }

  @Override
  public LocationEntityViewHolder_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  public String value() {
    return super.getValue();
  }

  @Override
  public LocationEntityViewHolder_ isChosen(boolean isChosen) {
    onMutation();
    super.setChosen(isChosen);
    return this;
  }

  public boolean isChosen() {
    return super.isChosen();
  }

  @Override
  public LocationEntityViewHolder_ listener(LocationEntityViewHolder.Listener listener) {
    onMutation();
    // The listener goes straight into the parent's field, because the parent has no setter for it.
    this.listener = listener;
    return this;
  }

  public LocationEntityViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public LocationEntityViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new, empty holder.
    return new ViewHolder();
  }

  @SuppressWarnings({"unused", "UnusedParameters"})
  @Override
  public void handlePostBind(final LocationEntityViewHolder.ViewHolder object, int position) {
    // The bound callback runs before the second check, so a callback that changes the model during
    // bind is caught and reported with this message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LocationEntityViewHolder_ show() {
    // This and the id, layout and span overrides delegate to EpoxyModel and only narrow the return
    // type to this class, so chained calls keep the full builder.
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
  public LocationEntityViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ onBind(
      OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelBoundListener) {
    // Setting a callback counts as a mutation, because its presence takes part in equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public LocationEntityViewHolder_ onUnbind(
      OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public LocationEntityViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public LocationEntityViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LocationEntityViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LocationEntityViewHolder.ViewHolder object) {
    // On unbind the parent runs first and the callback after; the two visibility hooks below use
    // the reverse order, callback first, then the parent.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LocationEntityViewHolder.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LocationEntityViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LocationEntityViewHolder_ reset() {
    // Puts the model back to its fresh state: callbacks cleared, label and value null, not chosen.
    // The base fields are then reset by super.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLabel(null);
    super.setValue(null);
    this.listener = null;
    super.setChosen(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationEntityViewHolder_)) return false;
    // The base class compares the fields it owns, such as the id and layout, before the row
    // attributes are checked.
    if (!super.equals(o)) return false;
    LocationEntityViewHolder_ that = (LocationEntityViewHolder_) o;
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
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    // Listeners are compared only by presence. Two models with the same label, value and chosen
    // flag are equal even when their non-null listeners are different objects, so replacing the
    // listener alone does not make Epoxy rebind the row.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (isChosen() != that.isChosen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0, never its own hash, so equal models always
    // get equal hash codes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    result = 31 * result + (isChosen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The row attributes come first, followed by the base model's own text.
    return "LocationEntityViewHolder_{"
        + "label=" + label
        + ", value=" + value
        + ", isChosen=" + isChosen()
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
