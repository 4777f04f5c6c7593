/*
 * An Epoxy model for a filter category row that holds a FilterItem.Category and a
 * CategoryModel.CategoryListener, with fluent setters that return this model for chaining. Each
 * setter calls onMutation so Epoxy can reject changes once the model is in a controller, and addTo
 * records the state that handlePreBind and handlePostBind later compare against. equals and
 * hashCode decide what counts as a change: the item is compared by equals, the listener only by
 * whether it is null.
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

public class FilterCategoryModel extends CategoryModel implements GeneratedModel<CategoryModel.CategoryHolder>, FilterCategoryModelBuilder {
  public FilterCategoryModel() {
    super();
  }

  @Override
  public CategoryModel.CategoryHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; every call returns a new, empty CategoryHolder.
    return new CategoryModel.CategoryHolder();
  }

  @Override
  public FilterCategoryModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CategoryModel.CategoryHolder data,
      final int position) {
    // Fails when the current hash code differs from the one recorded in addTo, meaning filterItem,
    // listener nullness or base state changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CategoryModel.CategoryHolder object, int position) {
    // The same check after binding catches a bind that changed the model's own fields.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterCategoryModel filterItem(@NonNull FilterItem.Category filterItem) {
    // Runs before the assignment so a change to a model already added to a controller is caught
    // before the field is touched.
    onMutation();

    this.filterItem = filterItem;
    return this;
  }

  @Override
  public FilterCategoryModel listener(@NonNull CategoryModel.CategoryListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public FilterCategoryModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterCategoryModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterCategoryModel idText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  // The base id(CharSequence) is routed through the builder's idText.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    return idText(key);
  }

  @Override
  public FilterCategoryModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterCategoryModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterCategoryModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterCategoryModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryModel.CategoryHolder view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryModel.CategoryHolder view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public FilterCategoryModel reset() {
    // Both fields are cleared before super.reset so the model returns to an empty state with no
    // item and no listener.
    listener = null;
    filterItem = null;
    super.reset();
    return this;
  }

  @Override
  public FilterCategoryModel show() {
    super.show();
    return this;
  }

  @Override
  public FilterCategoryModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterCategoryModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(CategoryModel.CategoryHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the current hash code that handlePreBind and
    // handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FilterCategoryModel)) return false;
    if (!super.equals(o)) return false;
    FilterCategoryModel that = (FilterCategoryModel) o;
    // Listeners are compared only by nullness, so replacing one non-null listener with another
    // does not make the models unequal and does not count as a change.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (listener != null ? 1 : 0);
    // Example: super hash 2, listener set, filterItem hash 5 gives 28629151 × 2 + 1 = 57258303,
    // then 31 × 57258303 + 5 = 1775007398; larger values wrap around in int arithmetic.
    result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The fields come first and the base model's toString is appended after the closing brace.
    return "FilterCategoryViewHolder_{"
        + "listener=" + listener
        + ", filterItem=" + filterItem
        + "}"
        + super.toString();
  }
}
