/*
 * Epoxy model subclass for the add-address row that makes every setter return AddAddressModel_ so
 * calls can be chained, and wires in Epoxy's debug checks. The listener setter reports a mutation,
 * addTo records the model's state after adding it to a controller, and the pre- and post-bind
 * hooks compare the current state with that record, so equals and hashCode decide what counts as a
 * change. Most other overrides just forward to the superclass.
 */
package app.settings.generalinfo;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import app.settings.generalinfo.AddAddressModel.AddAddressHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddAddressModel_ extends AddAddressModel
    implements GeneratedModel<AddAddressHolder>, AddAddressModelBuilder {
  @Override
  public AddAddressModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddAddressModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AddAddressModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddAddressModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddAddressModel_ listener(@NonNull AddAddressListener listener) {
    // Reports the change to Epoxy before the field is written, so edits to a model already added
    // to a controller can be caught.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddAddressHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddAddressHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddAddressModel_ reset() {
    // Clears the only field this class adds before the superclass resets its own state, leaving a
    // blank model.
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public AddAddressModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddAddressModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddAddressModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(AddAddressHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after adding it; the pre- and post-bind checks below compare
    // against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddAddressModel_)) return false;
    if (!super.equals(o)) return false;
    AddAddressModel_ that = (AddAddressModel_) o;
    // Listeners count only by presence, so replacing one non-null listener with another leaves two
    // models equal and forces no rebind.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1, so with a superclass hash of 5 the result is 28629151
    // * 5 + 1 = 143145756.
    result = 28629151 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public AddAddressHolder createNewHolder(ViewParent parent) {
    return new AddAddressHolder();
  }

  @Override
  public String toString() {
    return "AddAddressViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(AddAddressHolder object, int position) {
    // Fails if the state differs from what addTo recorded, meaning the bind itself changed the
    // model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel,
      AddAddressHolder object, int position) {
    // Fails if the model changed after addTo and before this bind began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddAddressModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AddAddressModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddAddressModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddAddressModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }
}
