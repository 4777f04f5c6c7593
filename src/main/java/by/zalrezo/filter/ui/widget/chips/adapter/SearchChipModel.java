/*
 * Epoxy model for a removable search chip built on RemovableChipModel, carrying a chip and a
 * RemovableChipListener. Its setters call onMutation before writing and return this for chaining.
 * The id, layout and visibility overrides only forward to the base and narrow the return type.
 * equals and hashCode include the chip but track only whether a listener exists, and the bind
 * hooks use that state to catch changes made after the model was added to a controller.
 */
package by.zalrezo.filter.ui.widget.chips.adapter;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import by.zalrezo.filter.ui.widget.chips.data.FilterChips;

public class SearchChipModel extends RemovableChipModel implements
    GeneratedModel<RemovableChipModel.RemovableChipHolder>, SearchChipModelBuilder {
  @Override
  public void handlePostBind(RemovableChipHolder holder, int position) {
    // Runs after binding and reports a state change made during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(RemovableChipHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SearchChipModel listener(@NonNull RemovableChipListener listener) {
    // Epoxy rejects the change here when the model may no longer be mutated, so the field is
    // written only after that check passes.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SearchChipModel chip(@NonNull FilterChips.Chip chip) {
    onMutation();
    this.chip = chip;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the model's state for the pre-bind and post-bind checks when the controller validates
    // in debug mode.
    addWithDebugValidation(controller);
  }

  @Override
  public SearchChipModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchChipModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchChipModel setId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchChipModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchChipModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchChipModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchChipModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchChipModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchChipModel show() {
    super.show();
    return this;
  }

  @Override
  public SearchChipModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchChipModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SearchChipModel reset() {
    // Only the two chip fields are cleared here; the base reset then handles the rest.
    listener = null;
    chip = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RemovableChipHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RemovableChipHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (listener != null ? 1 : 0);
    result = 31 * result + (chip != null ? chip.hashCode() : 0);
    return result;
  }

  @Override
  public RemovableChipHolder createNewHolder(ViewParent parent) {
    // Returns a new, unattached holder on each call; nothing is reused here.
    return new RemovableChipHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchChipModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchChipModel that = (SearchChipModel) o;
    // Only listener presence matters, so replacing one non-null listener with another keeps the
    // models equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // Two null chips compare equal; otherwise the chip's own equals decides.
    return chip != null ? chip.equals(that.chip) : that.chip == null;
  }

  @Override
  public String toString() {
    return "SearchChipViewHolder_{" +
        "listener=" + listener +
        ", chip=" + chip +
        "}" +
        super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, RemovableChipHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    // Delegates to setId, so the base-typed id overload takes the same path.
    return setId(id);
  }
}
