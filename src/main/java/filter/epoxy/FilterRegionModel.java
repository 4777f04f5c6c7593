/*
 * An Epoxy model for a filter region row that holds a FilterItem.Region and a
 * RegionModel.RegionListener, with fluent setters that return this model for chaining. Each setter
 * calls onMutation so Epoxy can reject changes made after the model joined a controller, and addTo
 * records the state that handlePreBind and handlePostBind later check. equals and hashCode define
 * a change: the item is compared by equals, the listener only by whether it is null.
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

public class FilterRegionModel extends RegionModel implements GeneratedModel<RegionModel.RegionHolder>, RegionModelBuilder {
  public FilterRegionModel() {
    super();
  }

  @Override
  public RegionModel.RegionHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; every call returns a new, empty RegionHolder.
    return new RegionModel.RegionHolder();
  }

  @Override
  public FilterRegionModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final RegionModel.RegionHolder data,
      final int position) {
    // Fails when the current hash code differs from the one recorded in addTo, meaning the item,
    // listener nullness or base state changed after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(RegionModel.RegionHolder object, int position) {
    // The same check after binding catches a bind that changed the model's own fields.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterRegionModel filterItem(@NonNull FilterItem.Region filterItem) {
    // Runs before the assignment so a change to a model already in a controller is caught before
    // the field is touched.
    onMutation();

    this.filterItem = filterItem;
    return this;
  }

  @Override
  public FilterRegionModel listener(@NonNull RegionModel.RegionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public FilterRegionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterRegionModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterRegionModel idText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  // The base id(CharSequence) is routed through the builder's idText.
  @Override
  public FilterRegionModel id(@Nullable CharSequence key) {
    return idText(key);
  }

  @Override
  public FilterRegionModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterRegionModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterRegionModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterRegionModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RegionModel.RegionHolder view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RegionModel.RegionHolder view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public FilterRegionModel reset() {
    // Both fields are cleared before super.reset so the model returns to an empty state with no
    // item and no listener.
    listener = null;
    filterItem = null;
    super.reset();
    return this;
  }

  @Override
  public FilterRegionModel show() {
    super.show();
    return this;
  }

  @Override
  public FilterRegionModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterRegionModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(RegionModel.RegionHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the current hash code that the pre- and post-bind checks
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FilterRegionModel)) return false;
    if (!super.equals(o)) return false;
    FilterRegionModel that = (FilterRegionModel) o;
    // Listeners are compared only by nullness, so swapping one non-null listener for another
    // leaves the models equal and counts as no change.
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
    // Example: super hash 3, no listener, filterItem hash 7 gives 28629151 × 3 + 0 = 85887453,
    // then 31 × 85887453 + 7 wraps past the int range, which is harmless for hashing.
    result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The fields come first and the base model's toString is appended after the closing brace.
    return "FilterRegionViewHolder_{"
        + "listener=" + listener
        + ", filterItem=" + filterItem
        + "}"
        + super.toString();
  }
}
