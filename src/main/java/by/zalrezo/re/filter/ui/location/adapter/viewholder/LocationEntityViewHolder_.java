/*
 * An Epoxy model that extends LocationEntityViewHolder with chainable setters for the location
 * entity, the item listener, the multiselect and chosen flags, and optional bind, unbind and
 * visibility callbacks. Every attribute setter calls onMutation before writing, and handlePreBind
 * and handlePostBind compare the model with its state when it was added, so changes made after
 * addTo are caught. The optional callbacks run around the parent's own bind, unbind and visibility
 * handling. reset returns all of these attributes to defaults. equals and hashCode compare the
 * entity and flags by value but listeners only by presence.
 */
package by.zalrezo.re.filter.ui.location.adapter.viewholder;

import by.zalrezo.re.filter.ui.location.data.LocationEntity;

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
 * Generated file. Do not modify! 
 */
public class LocationEntityViewHolder_ extends LocationEntityViewHolder
    implements GeneratedModel<LocationEntityViewHolder.ViewHolder>, LocationEntityViewHolderBuilder {
  /**
   * Optional per-model callbacks, null when none is registered; they are written only by the
   * matching onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged setters and
   * cleared by reset.
   */
  private OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model to the controller first; the model is then registered so its state
    // at this point can be checked by the validate calls at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LocationEntityViewHolder.ViewHolder object, final int position) {
    // Runs before the parent's bind, so a setter called between addTo and binding is reported here
    // with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LocationEntityViewHolder.ViewHolder object, int position) {
    // The bound callback runs after the parent has bound the holder, so it sees populated views.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the callback, so a setter called from inside the callback or the bind itself
    // is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LocationEntityViewHolder_ onBind(
      OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener) {
    // onMutation comes before the write so that a model already added to a controller is flagged
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LocationEntityViewHolder.ViewHolder object) {
    // Unbind runs in the reverse order of bind: the parent releases the holder first, then the
    // user callback is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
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
  public void onVisibilityStateChanged(int visibilityState,
      final LocationEntityViewHolder.ViewHolder object) {
    // Here the user callback is notified before the parent handles the new visibility state,
    // unlike bind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LocationEntityViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final LocationEntityViewHolder.ViewHolder object) {
    // Same order as the state callback: listener first with all four visibility measures, then the
    // parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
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

  public LocationEntityViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public LocationEntityViewHolder_ locationEntity(LocationEntity locationEntity) {
    onMutation();
    this.locationEntity = locationEntity;
    return this;
  }

  public LocationEntity locationEntity() {
    return locationEntity;
  }

  @Override
  public LocationEntityViewHolder_ multiselect(boolean multiselect) {
    onMutation();
    // The flag lives in the parent and is set through its setter, so the getter below reads it
    // back through getMultiselect rather than a field.
    super.setMultiselect(multiselect);
    return this;
  }

  public boolean multiselect() {
    return super.getMultiselect();
  }

  @Override
  public LocationEntityViewHolder_ isChosen(boolean isChosen) {
    onMutation();
    super.setChosen(isChosen);
    return this;
  }

  @Override
  public boolean isChosen() {
    // Only delegates, but is overridden so the chosen flag is readable from this model type
    // alongside the chainable setter.
    return super.isChosen();
  }

  @Override
  public LocationEntityViewHolder_ id(long id) {
    // Each id overload forwards to the base model and returns this class, so a chain such as
    // id(...).locationEntity(...) keeps the subclass setters in reach.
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
  public LocationEntityViewHolder_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public LocationEntityViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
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
  public LocationEntityViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    // The parent argument is not used; each call returns a fresh, empty holder.
    return new LocationEntityViewHolder.ViewHolder();
  }

  @Override
  public LocationEntityViewHolder_ reset() {
    // Clears every attribute this class owns: the four callbacks, listener and entity become null
    // and both flags false; super.reset then resets the base model state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    locationEntity = null;
    super.setMultiselect(false);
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

    // Callbacks and the item listener compare by presence only, so two models with different
    // non-null listener instances are equal and replacing just a listener does not make the diff
    // report a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((listener == null) != (that.listener == null)) return false;
    // The entity compares with its own equals; two null entities count as equal.
    if (locationEntity != null ? !locationEntity.equals(that.locationEntity) : that.locationEntity != null) return false;
    if (getMultiselect() != that.getMultiselect()) return false;
    if (isChosen() != that.isChosen()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence terms add 1 or 0 to match equals. With an empty entity term, for two models
    // differing only in which listener instance is set, every term is identical and so is the
    // hash; ordinary int overflow in the repeated 31 * result is expected.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (locationEntity != null ? locationEntity.hashCode() : 0);
    result = 31 * result + (getMultiselect() ? 1 : 0);
    result = 31 * result + (isChosen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints listener and entity through their own toString and both flags, but not the four
    // callbacks, then appends the base model's text.
    return "LocationEntityViewHolder_{"
        + "listener=" + listener
        + ", locationEntity=" + locationEntity
        + ", multiselect=" + getMultiselect()
        + ", isChosen=" + isChosen()
        + "}"
        + super.toString();
  }
}
