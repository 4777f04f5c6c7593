/*
 * Epoxy model for a select filter row that adds a FilterItem.Select, a dropdown listener and an
 * icon resource id to DropdownFilterModel, binding through a DropdownFilterHolder. The item and
 * the listener are held in fields, while the icon goes through the base class's setIconResId and
 * getIconResId. Every builder setter calls onMutation before changing state. addTo records the
 * model for debug validation so handlePreBind and handlePostBind can check it around binding.
 * equals and hashCode cover the select item and listener presence but not the icon, which appears
 * only in toString.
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

public class SelectFilterViewHolderModel extends DropdownFilterModel implements GeneratedModel<DropdownFilterModel.DropdownFilterHolder>, SelectFilterModelBuilder {

  @Override
  public SelectFilterViewHolderModel iconResId(int iconResId) {
    // onMutation runs before the base setter so that a change made after the model was added to a
    // controller is caught.
    onMutation();
    super.setIconResId(iconResId);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel setId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  // Routes the base model's id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // setId calls super.id, so this override is not re-entered.
    return setId(key);
  }

  @Override
  public SelectFilterViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel listener(@NonNull DropdownFilterListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, DropdownFilterModel.DropdownFilterHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DropdownFilterModel.DropdownFilterHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectFilterViewHolderModel reset() {
    filterItem = null;
    listener = null;
    // Setting the icon back to 0 through the base setter, together with the nulled fields, returns
    // the model to its blank state before super.reset clears the base state.
    super.setIconResId(0);
    super.reset();
    return this;
  }

  @Override
  public SelectFilterViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public SelectFilterViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectFilterViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SelectFilterViewHolderModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DropdownFilterModel.DropdownFilterHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This must follow super.addTo, because the state recorded here is what the pre-bind and
    // post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectFilterViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    SelectFilterViewHolderModel that = (SelectFilterViewHolderModel) o;
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null)
      return false;
    // The listener counts only by presence and iconResId is not compared, so models that differ
    // only in listener instance or icon are equal.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31 to the fifth power.
    result = 28629151 * result + (filterItem != null ? filterItem.hashCode() : 0);
    // Example: a base hash of 1, an item hash of 2 and a set listener give (28629151+2)*31+1 =
    // 887503744.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The icon is read through getIconResId because it is stored in the base class.
    return "FilterSelectViewHolder_{" +
        "filterItem=" + filterItem +
        ", listener=" + listener +
        ", iconResId=" + getIconResId() +
        "}" + super.toString();
  }

  @Override
  public DropdownFilterHolder createNewHolder(ViewParent parent) {
    // parent is ignored, and a new empty holder is returned each time.
    return new DropdownFilterHolder();
  }

  @Override
  public SelectFilterViewHolderModel filterItem(@NonNull FilterItem.Select filterItem) {
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  @Override
  public void handlePostBind(DropdownFilterModel.DropdownFilterHolder holder, int position) {
    // This flags changes made to the model during the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder context, DropdownFilterModel.DropdownFilterHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

}
