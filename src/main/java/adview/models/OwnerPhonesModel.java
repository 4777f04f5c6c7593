/*
 * Epoxy list model that holds a list of phone strings and shows it through an OwnerPhonesHolder.
 * setTags calls onMutation and keeps a reference to the caller's list, then returns this. addTo
 * adds the model and records its hash, which the pre-bind and post-bind hooks check. equals and
 * hashCode use List equality and hashing, so element order and content both count.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

public class OwnerPhonesModel
    extends OwnerPhonesModelBase
    implements GeneratedModel<OwnerPhonesModelBase.OwnerPhonesHolder>, StringListModelBuilder {

  @Override
  public OwnerPhonesModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OwnerPhonesModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OwnerPhonesModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OwnerPhonesModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, OwnerPhonesModelBase.OwnerPhonesHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OwnerPhonesModelBase.OwnerPhonesHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OwnerPhonesModel setTags(@NonNull List<String> phones) {
    // onMutation comes before the write so that Epoxy can refuse a change after the model was
    // added to a controller.
    onMutation();
    // The list is stored by reference, so later changes to it by the caller alter hashCode and
    // trip the bind checks.
    this.phones = phones;
    return this;
  }

  @Override
  public OwnerPhonesModel reset() {
    // phones is cleared before super.reset resets the base Epoxy state.
    this.phones = null;
    super.reset();
    return this;
  }

  @Override
  public OwnerPhonesModel show() {
    super.show();
    return this;
  }

  @Override
  public OwnerPhonesModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OwnerPhonesModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(OwnerPhonesModelBase.OwnerPhonesHolder object) {
    super.unbind(object);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the hash at add time; it is the reference value for handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OwnerPhonesModel)) return false;
    // super.equals checks base state such as the id; the phones list is compared only after that.
    if (!super.equals(o)) return false;
    OwnerPhonesModelBase that = (OwnerPhonesModel) o;
    if ((phones != null ? !phones.equals(that.phones) : that.phones != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a base hash of 0, an empty list gives 28629151 * 0 + 1 = 1 and a null list
    // gives 0, so null and empty differ.
    result = 28629151 * result + (phones != null ? phones.hashCode() : 0);
    return result;
  }

  @Override public OwnerPhonesHolder createNewHolder(ViewParent parent) {
    // parent is not used; a new, empty holder is returned.
    return new OwnerPhonesModelBase.OwnerPhonesHolder();
  }

  @Override
  public String toString() {
    return "OwnerPhonesViewHolder_{"+ "phones=" + phones+ "}"+ super.toString();
  }

  @Override
  public void handlePostBind(OwnerPhonesModelBase.OwnerPhonesHolder holder, int position) {
    // A change made to the phones during bind makes the hash differ, and this check fails with the
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, OwnerPhonesModelBase.OwnerPhonesHolder holder,int position) {
    // Detects a change made between addTo and the start of bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OwnerPhonesModel hide() {
    super.hide();
    return this;
  }

  @Override
  public OwnerPhonesModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OwnerPhonesModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OwnerPhonesModel idSelf(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) { return idSelf(key); }
}
