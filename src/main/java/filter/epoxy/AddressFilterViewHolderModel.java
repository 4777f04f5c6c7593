/*
 * Epoxy model for an address filter row that stores a FilterItem.Address and a listener on top of
 * AddressFilterModel. Setters call onMutation before writing a field, and the id, layout, show and
 * span overrides narrow the return type so chains keep this class. addTo adds the model to a
 * controller and then records it for debug validation, and handlePreBind and handlePostBind later
 * check that its state has not changed since that point. equals and hashCode drive Epoxy's diffing
 * and that validation. They compare the address item by value but the listener only by whether it
 * is set.
 */
package filter.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddressFilterViewHolderModel extends AddressFilterModel implements GeneratedModel<AddressFilterModel.AddressFilterHolder>, AddressFilterModelBuilder {

  @Override
  public AddressFilterViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressFilterViewHolderModel id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public AddressFilterViewHolderModel setId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  // Routes the base model's id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // setId calls super.id rather than this override, so the call does not loop back into itself.
    return setId(key);
  }

  @Override
  public AddressFilterViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddressFilterViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public AddressFilterViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressFilterViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddressFilterViewHolderModel listener(@NonNull AddressFilterListener listener) {
    // onMutation runs before the listener is replaced so the base model can reject changes made
    // after the model was added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, AddressFilterModel.AddressFilterHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddressFilterModel.AddressFilterHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddressFilterViewHolderModel reset() {
    // The subclass fields are cleared first, then the base model restores its own state, leaving a
    // blank model that can be configured again.
    filterItem = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public AddressFilterViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public AddressFilterViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddressFilterViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public AddressFilterViewHolderModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(AddressFilterModel.AddressFilterHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo so the model is already in the controller when its state is
    // recorded for the later comparisons in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddressFilterViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    AddressFilterViewHolderModel that = (AddressFilterViewHolderModel) o;
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null)
      return false;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves the models equal and the diff treats them as unchanged.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31 to the fifth power.
    result = 28629151 * result + (filterItem != null ? filterItem.hashCode() : 0);
    // Example: a base hash of 2, an item hash of 5 and a set listener give (28629151*2+5)*31+1 =
    // 1775007518.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterAddressViewHolder_{" +
        "filterItem=" + filterItem +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public AddressFilterHolder createNewHolder(ViewParent parent) {
    // parent is not consulted, and each call returns a new holder.
    return new AddressFilterHolder();
  }

  @Override
  public AddressFilterViewHolderModel filterItem(@NonNull FilterItem.Address filterItem) {
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  @Override
  public void handlePostBind(AddressFilterModel.AddressFilterHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder context, AddressFilterModel.AddressFilterHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

}
