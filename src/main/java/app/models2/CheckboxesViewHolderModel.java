/*
 * Turns the checkboxes model into an Epoxy model with setters that return the concrete type,
 * letting a controller chain the id, listener and checkboxes item and then add it. Writes to the
 * item and the listener go through onMutation first. Adding the model records its state, and
 * binding checks that state twice: once before binding and once after. Any change to the fields
 * between addTo and the end of binding is therefore reported. Equality uses the item's own equals
 * but treats listeners as equal whenever both are set or both are absent.
 */
package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CheckboxesViewHolderModel extends CheckboxesModel implements 
    GeneratedModel<CheckboxesModel.CheckboxesHolder>, CheckboxesModelBuilder {

  @Override
  public CheckboxesViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckboxesViewHolderModel withId(@Nullable CharSequence key) {
    // withId is the builder's text-id setter; it calls super.id so it does not loop back through
    // this class's id(CharSequence).
    super.id(key);
    return this;
  }

  @Override
  public CheckboxesViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CheckboxesViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CheckboxesViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckboxesViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckboxesViewHolderModel listener(@NonNull CheckboxesModel.CheckboxesListener listener) {
    // onMutation comes first so a change after the model joined a controller can be caught before
    // the field is overwritten.
    onMutation();
    super.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, CheckboxesModel.CheckboxesHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckboxesModel.CheckboxesHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CheckboxesViewHolderModel reset() {
    // Both fields are nulled ahead of super.reset(), leaving a recycled model with no item or
    // listener from a previous build.
    super.checkboxesItem = null;
    super.listener = null;
    super.reset();
    return this;
  }

  @Override
  public CheckboxesViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public CheckboxesViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckboxesViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(CheckboxesModel.CheckboxesHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo so the recorded state is the one at the moment of adding; the
    // bind hooks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CheckboxesViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckboxesViewHolderModel that = (CheckboxesViewHolderModel) o;
    if (checkboxesItem != null ? !checkboxesItem.equals(that.checkboxesItem) : that.checkboxesItem != null) {
      return false;
    }
    // Compares presence only: swapping one non-null listener for another leaves the models equal,
    // so diffing does not treat that swap as a change.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 1 and no item or listener, 28629151 times 31 gives
    // 887503681 and the listener adds 0; bigger inputs overflow and wrap silently.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (checkboxesItem != null ? checkboxesItem.hashCode() : 0));
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckboxesViewHolder_{"
        + "checkboxesItem=" + checkboxesItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public CheckboxesViewHolderModel checkboxesItem(@NonNull PelleMexItem.Checkboxes checkboxesItem) {
    onMutation();
    super.checkboxesItem = checkboxesItem;
    return this;
  }

  @Override
  public CheckboxesModel.CheckboxesHolder createNewHolder(ViewParent parent) {
    return new CheckboxesModel.CheckboxesHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckboxesModel.CheckboxesHolder object,
      final int position) {
    // Fires before binding and reports the message if the fields differ from the state recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CheckboxesModel.CheckboxesHolder object, int position) {
    // A second check after binding catches changes made to the model inside the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckboxesViewHolderModel hide() {
    super.hide();
    return this;
  }

  // Routes EpoxyModel.id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // Goes through withId so a text id set through either name ends in the same super.id call.
    return withId(key);
  }

  @Override
  public CheckboxesViewHolderModel id(long id) {
    super.id(id);
    return this;
  }
}
