/*
 * Epoxy model for one filter chip that adds a chip, its filter type and a click listener on top of
 * FilterChipModel2. Setters report each change through onMutation and return this for chaining.
 * The id, layout and visibility overrides only forward to the base and narrow the return type.
 * equals and hashCode cover the chip, the filter type and whether a listener is set, and the bind
 * hooks compare that state to catch changes made after the model was added to a controller.
 */
package by.zalrezo.filter.ui.widget.chips.adapter;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.navigation.FilterConfig;

import by.zalrezo.filter.ui.widget.chips.data.FilterChips;

public class FilterChipModel extends FilterChipModel2 implements
    GeneratedModel<FilterChipModel2.ChipHolder>, FilterChipModelBuilder {
  @Override
  public void handlePostBind(ChipHolder holder, int position) {
    // Runs after binding and reports the model if its state changed during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ChipHolder holder) {
    super.unbind(holder);
  }

  @Override
  public FilterChipModel listener(@NonNull ChipListener listener) {
    // The check runs before the assignment, so a rejected change leaves the field untouched.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public FilterChipModel chip(@NonNull FilterChips.Chip chip) {
    onMutation();
    this.chip = chip;
    return this;
  }

  @Override
  public FilterChipModel filterType(@NonNull FilterConfig.FilterType filterType) {
    onMutation();
    this.filterType = filterType;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, the controller records this model's state for the bind-time checks when
    // debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public FilterChipModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterChipModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterChipModel setId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterChipModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterChipModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterChipModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterChipModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterChipModel hide() {
    super.hide();
    return this;
  }

  @Override
  public FilterChipModel show() {
    super.show();
    return this;
  }

  @Override
  public FilterChipModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterChipModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FilterChipModel reset() {
    // Clears the three chip fields, then lets the base reset its own state, so a reused model
    // starts empty.
    listener = null;
    chip = null;
    filterType = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChipHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChipHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (listener != null ? 1 : 0);
    result = 31 * result + (chip != null ? chip.hashCode() : 0);
    result = 31 * result + (filterType != null ? filterType.hashCode() : 0);
    return result;
  }

  @Override
  public ChipHolder createNewHolder(ViewParent parent) {
    return new ChipHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof also admits subclasses of FilterChipModel.
    if (!(o instanceof FilterChipModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FilterChipModel that = (FilterChipModel) o;
    // Listeners are compared only by presence, so two models with different listener objects are
    // equal if everything else matches.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // Null-safe check: two null chips match, but a null chip and a non-null chip do not.
    if (chip != null ? !chip.equals(that.chip) : that.chip != null) {
      return false;
    }
    return filterType != null ? filterType.equals(that.filterType) : that.filterType == null;
  }

  @Override
  public String toString() {
    // Prints this model's three fields, followed by the base class description.
    return "FilterChipViewHolder_{" +
        "listener=" + listener +
        ", chip=" + chip +
        ", filterType=" + filterType +
        "}" +
        super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ChipHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    // Routes the base-typed id overload to setId, so both calls share one path.
    return setId(id);
  }
}
