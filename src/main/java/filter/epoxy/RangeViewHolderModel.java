/*
 * Epoxy model for a range filter row that adds a FilterItem.Range and a listener to
 * RangeFilterModel and binds through a RangeFilterHolder. The setters for both fields call
 * onMutation before writing. The overridden id, layout, show and span methods return this class so
 * builder chains keep their type. addTo places the model in a controller and records its state,
 * and handlePreBind and handlePostBind compare against that record around each bind. equals and
 * hashCode use the range item by value and the listener only by whether it is set.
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

public class RangeViewHolderModel extends RangeFilterModel implements GeneratedModel<RangeFilterModel.RangeFilterHolder>, RangeModelBuilder {

  @Override
  public RangeViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RangeViewHolderModel id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public RangeViewHolderModel setId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  // Routes the base model's id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // This delegates to setId, which calls super.id, so there is no recursion.
    return setId(key);
  }

  @Override
  public RangeViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RangeViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public RangeViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RangeViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RangeViewHolderModel listener(@NonNull RangeFilterListener listener) {
    // onMutation is called before the write so that changing a model already added to a controller
    // can be caught.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, RangeFilterModel.RangeFilterHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RangeFilterModel.RangeFilterHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RangeViewHolderModel reset() {
    // The fields are nulled before super.reset so both this class and the base end in their
    // default state.
    filterItem = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public RangeViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public RangeViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RangeViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public RangeViewHolderModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(RangeFilterModel.RangeFilterHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This must follow super.addTo, because the state recorded here is the baseline for the
    // bind-time checks.
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RangeViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    RangeViewHolderModel that = (RangeViewHolderModel) o;
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null)
      return false;
    // Presence only: swapping one non-null listener for another keeps the models equal.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31 to the fifth power.
    result = 28629151 * result + (filterItem != null ? filterItem.hashCode() : 0);
    // Example: a base hash of 4 with no item and no listener gives 28629151*4*31 = 3550014724,
    // which wraps in int arithmetic to -744952572.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterRangeViewHolder_{" +
        "filterItem=" + filterItem +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public RangeFilterHolder createNewHolder(ViewParent parent) {
    // parent is not consulted, and a new holder is created each time.
    return new RangeFilterHolder();
  }

  @Override
  public RangeViewHolderModel filterItem(@NonNull FilterItem.Range filterItem) {
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  @Override
  public void handlePostBind(RangeFilterModel.RangeFilterHolder holder, int position) {
    // This catches changes made while the bind call was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder context, RangeFilterModel.RangeFilterHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

}
