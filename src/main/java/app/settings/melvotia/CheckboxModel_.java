/*
 * Epoxy model for a checkbox row that adds chainable setters and change checks on top of
 * CheckboxModel. Setters call onMutation before writing the item or listener. addTo records the
 * model's state after adding it, and the pre- and post-bind hooks check that this state has not
 * changed. equals and hashCode feed Epoxy's diffing, while the id, visibility and layout overrides
 * pass through to the superclass and return this for chaining.
 */
package app.settings.melvotia;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import melvotia.MelvoTiaItem;

public class CheckboxModel_ extends CheckboxModel
    implements GeneratedModel<CheckboxModel.CheckboxViewHolder>, CheckboxModelBuilder {

  /**
   * Adds the model first, then registers it for debug validation so later binds can compare its
   * state with the state at add time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Each call builds a fresh holder; the parent view is not used.
   */
  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public CheckboxModel.CheckboxViewHolder createNewHolder(ViewParent parent) {
    return new CheckboxModel.CheckboxViewHolder();
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void handlePostBind(CheckboxModel.CheckboxViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks that nothing was set between addTo and this bind; the message names that window so a
   * failure points to the setter called too late.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CheckboxModel.CheckboxViewHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * onMutation runs before the field is written, so Epoxy can reject changes to a model already
   * added to a controller.
   */
  @Override
  public CheckboxModel_ item(@NonNull MelvoTiaItem.Checkbox item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public CheckboxModel_ listener(
      @NonNull CheckboxModel.CheckboxListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The listener counts only by whether it is set. Two models with different non-null listeners
   * but equal items compare equal, and items are compared with their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckboxModel_)) return false;
    if (!super.equals(o)) return false;
    CheckboxModel_ that = (CheckboxModel_) o;
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  /**
   * The hash mirrors equals, so the listener adds only 1 or 0. Example with a superclass hash of
   * 1, a listener and no item: 1*923521 = 923521, then 31*923521+1 = 28629152, then 31*28629152+0
   * = 887503712. Larger values wrap around in int arithmetic.
   */
  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckboxViewHolder_{"
        + "listener=" + listener
        + ", item=" + item
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(CheckboxModel.CheckboxViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CheckboxModel.CheckboxViewHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckboxModel.CheckboxViewHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Both fields are cleared before super.reset runs, so the model goes back to a blank state with
   * a null item and listener until they are set again.
   */
  @Override
  public CheckboxModel_ reset() {
    listener = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public CheckboxModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CheckboxModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckboxModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Calls the superclass id directly, so the id(CharSequence) override below, which delegates
   * here, does not loop.
   */
  @Override
  public CheckboxModel_ withId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckboxModel_ id(@Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public CheckboxModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeyValue) {
    super.id(key, otherKeyValue);
    return this;
  }

  @Override
  public CheckboxModel_ id(@Nullable Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckboxModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckboxModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckboxModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Returns EpoxyModel to match the superclass signature, and routing through withId keeps a
   * single path for string ids.
   */
  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    return withId(id);
  }

  @Override
  public CheckboxModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
