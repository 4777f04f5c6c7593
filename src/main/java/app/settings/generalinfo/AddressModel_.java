/*
 * Epoxy model subclass for one address row that makes every setter return AddressModel_ for
 * chaining and wires in Epoxy's debug checks. The item and listener setters report a mutation
 * before writing, addTo records the state once the model is added to a controller, and the bind
 * hooks compare against that record, so equals and hashCode define what a change is. Most other
 * overrides only forward to the superclass.
 */
package app.settings.generalinfo;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import app.settings.generalinfo.AddressModel.AddressHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddressModel_ extends AddressModel
    implements GeneratedModel<AddressHolder>, AddressModelBuilder {
  @Override
  public AddressModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddressModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AddressModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressModel_ item(@NonNull GeneralInfoItem.Address item) {
    // Reports the change before writing, so a model already handed to a controller can be caught
    // being edited.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public AddressModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddressModel_ listener(@NonNull AddressListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddressHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddressHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddressModel_ reset() {
    // Clears both fields this class adds before the superclass reset.
    item = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public AddressModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddressModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddressModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(AddressHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state just after adding it; handlePreBind and handlePostBind check
    // against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddressModel_)) return false;
    if (!super.equals(o)) return false;
    AddressModel_ that = (AddressModel_) o;
    // item uses its own equals, with two nulls counting as equal; listener below counts only by
    // presence, so a new listener alone does not make the model differ.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: with superclass hash 2, item hash 3 and a listener set, the result is 31 *
    // (28629151 * 2 + 3) + 1 = 1775007456.
    result = 28629151 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddressViewHolder_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public AddressHolder createNewHolder(ViewParent parent) {
    return new AddressHolder();
  }

  @Override
  public void handlePostBind(AddressHolder object, int position) {
    // Fails if the bind call itself changed the state recorded by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel,
      AddressHolder object, int position) {
    // Fails if the model was changed after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddressModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AddressModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
}
