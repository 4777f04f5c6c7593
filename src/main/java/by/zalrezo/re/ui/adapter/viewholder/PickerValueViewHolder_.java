/*
 * Builds, compares and binds the model for one picker row. A controller chains the setters to fill
 * in the value and snapped flag, then adds the model, and from then on onMutation blocks further
 * changes. The bind hooks check that the hashCode still matches the one recorded at add time.
 * equals and hashCode add the value and snapped flag to the base model's fields, and the list diff
 * uses them to decide which rows to rebind.
 */
package by.zalrezo.re.ui.adapter.viewholder;

import by.zalrezo.re.ui.data.Value;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for one picker row. Equality covers the value and the snapped flag, so moving the
 * snap rebinds the rows whose colour changes.
 */
public class PickerValueViewHolder_ extends PickerValueViewHolder implements GeneratedModel<PickerValueViewHolder.ViewHolder>, PickerValueViewHolderBuilder {

  public PickerValueViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller's debug checks, which keep the state that
    // validateStateHasNotChangedSinceAdded compares against in the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PickerValueViewHolder.ViewHolder object, final int position) {
    // Throws if the hashCode now differs from its value when the model was added, so a change made
    // between add and bind is caught before the row is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PickerValueViewHolder.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PickerValueViewHolder_ value(Value<?> value) {
    // Each setter calls onMutation first, so changes after the model was added are rejected.
    onMutation();
    // The field is written directly, while the snapped flag goes through setSnapped in the parent
    // class.
    this.value = value;
    return this;
  }

  public Value<?> value() {
    return value;
  }

  @Override
  public PickerValueViewHolder_ isSnapped(boolean isSnapped) {
    onMutation();
    super.setSnapped(isSnapped);
    return this;
  }

  @Override
  public PickerValueViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PickerValueViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PickerValueViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PickerValueViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PickerValueViewHolder_ id(CharSequence s1, CharSequence... s2) {
    super.id(s1, s2);
    return this;
  }

  @Override
  public PickerValueViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PickerValueViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PickerValueViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PickerValueViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public PickerValueViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PickerValueViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PickerValueViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new PickerValueViewHolder.ViewHolder();
  }

  @Override
  public PickerValueViewHolder_ reset() {
    // Clears the row's own fields before super.reset, so a reused model carries no old value or
    // snap state.
    this.value = null;
    super.setSnapped(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PickerValueViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PickerValueViewHolder_ that = (PickerValueViewHolder_) o;
    // Two null values count as equal, and a null against a non-null does not; otherwise Value's
    // own equals decides.
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    return isSnapped() == that.isSnapped();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (value != null ? value.hashCode() : 0);
    // Kept in step with equals: for base hash h and value hash v, the result is 31*(31*h + v) + 1
    // when snapped and one less when not, so moving the snap changes the hash.
    result = 31 * result + (isSnapped() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PickerValueViewHolder_{" +
        "value=" + value +
        ", isSnapped=" + isSnapped() +
        "}" + super.toString();
  }
}
