/*
 * Epoxy model for a range input row that extends DropdownViewHolder and carries a
 * FilterItem.RangeInput plus a listener, binding through a RangeInputHolder. Its id builder method
 * is withId rather than setId, and id(CharSequence) routes through it. Setters call onMutation
 * before writing. addTo records the model for debug validation after adding it to a controller,
 * and handlePreBind and handlePostBind then check against that record. equals and hashCode compare
 * the range item by value and the listener only by presence, and the listener is hashed first.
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

public class RangeInputViewHolderModel extends DropdownViewHolder implements GeneratedModel<DropdownViewHolder.RangeInputHolder>, DropdownModelBuilder {

  @Override
  public RangeInputViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RangeInputViewHolderModel id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public RangeInputViewHolderModel withId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  // Routes the base model's id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // withId calls super.id, so this override is not re-entered.
    return withId(key);
  }

  @Override
  public RangeInputViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RangeInputViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public RangeInputViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RangeInputViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RangeInputViewHolderModel listener(@NonNull Listener listener) {
    // onMutation lets the base model refuse the change if the model was already added to a
    // controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, DropdownViewHolder.RangeInputHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DropdownViewHolder.RangeInputHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RangeInputViewHolderModel reset() {
    // Both subclass fields are set back to null before the base model clears its own state,
    // leaving a model that can be configured again.
    listener = null;
    filterItem = null;
    super.reset();
    return this;
  }

  @Override
  public RangeInputViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public RangeInputViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RangeInputViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public RangeInputViewHolderModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(RangeInputHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo so the recorded state is the one present when the model entered
    // the controller.
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RangeInputViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    RangeInputViewHolderModel that = (RangeInputViewHolderModel) o;
    // Only the nullness of the listener counts, so two different non-null listeners leave the
    // models equal for diffing.
    if ((listener == null) != (that.listener == null)) return false;
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31 to the fifth power.
    result = 28629151 * result + (listener != null ? 1 : 0);
    // Example: a base hash of 1, a set listener and an item hash of 7 give (28629151*1+1)*31+7 =
    // 887503719.
    result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterRangeInputViewHolder_{" +
        "listener=" + listener +
        ", filterItem=" + filterItem +
        "}" + super.toString();
  }

  @Override
  public RangeInputHolder createNewHolder(ViewParent parent) {
    // parent is ignored, and each call returns a new empty holder.
    return new RangeInputHolder();
  }

  @Override
  public RangeInputViewHolderModel filterItem(@NonNull FilterItem.RangeInput filterItem) {
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  @Override
  public void handlePostBind(RangeInputHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder context, RangeInputHolder holder, int position) {
    // This catches changes made between addTo and binding, and position is passed along for the
    // error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

}
