/*
 * Adapts the location model into an Epoxy model whose setters return the concrete type, so a
 * controller can chain withId, listener and setLocationItem before adding it. setLocationItem
 * stores into the field named location, which equals, hashCode, toString and reset all use. Data
 * setters call onMutation before writing. addTo records the state, and the bind hooks verify that
 * it has not changed afterwards or during binding. The listener counts toward equality only by
 * whether it is set.
 */
package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LocationViewHolderModel extends LocationModel implements 
    GeneratedModel<LocationModel.LocationHolder>, LocationModelBuilder {

  @Override
  public LocationViewHolderModel withId(@Nullable CharSequence key) {
    // Calls super.id rather than id, so the id(CharSequence) override further down, which
    // delegates here, does not recurse.
    super.id(key);
    return this;
  }

  @Override
  public LocationViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LocationViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public LocationViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LocationViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationViewHolderModel listener(@NonNull LocationModel.LocationListener listener) {
    // onMutation is called before the assignment so a change after the model joined a controller
    // can be detected.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public LocationViewHolderModel setLocationItem(@NonNull PelleMexItem.Location locationItem) {
    onMutation();
    // The builder method's name differs from the field: the value lands in location, the field
    // every comparison and reset uses.
    this.location = locationItem;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, LocationModel.LocationHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LocationModel.LocationHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LocationViewHolderModel reset() {
    // Clearing location and listener before super.reset() keeps a recycled model from showing the
    // previous location.
    location = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public LocationViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public LocationViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LocationViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(LocationModel.LocationHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Taken after super.addTo, this snapshot is what handlePreBind and handlePostBind compare the
    // current fields against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LocationViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LocationViewHolderModel that = (LocationViewHolderModel) o;
    if (location != null ? !location.equals(that.location) : that.location != null) {
      return false;
    }
    // Listener identity is ignored; only whether both models have one or both lack one affects
    // equality.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: super.hashCode() of 1 with no location and no listener gives 28629151, then 31
    // times that is 887503681, plus 0; larger sums wrap in int.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (location != null ? location.hashCode() : 0));
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocationViewHolder_{"
        + "location=" + location
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public LocationModel.LocationHolder createNewHolder(ViewParent parent) {
    // The parent view is unused; a new empty holder comes back on every call.
    return new LocationModel.LocationHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LocationModel.LocationHolder object,
      final int position) {
    // Runs before binding and reports this message if the fields differ from what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LocationModel.LocationHolder object, int position) {
    // Checks again once binding is done, catching changes made during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LocationViewHolderModel hide() {
    super.hide();
    return this;
  }

  // Routes EpoxyModel.id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // Goes through withId so both text-id entry points end up in the same super.id call.
    return withId(key);
  }

  @Override
  public LocationViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LocationViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
}
