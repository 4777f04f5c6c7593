/*
 * Extends the checkbox model into an Epoxy model whose setters return the concrete type, so a
 * controller can configure and add it in one chained expression. The item and listener setters
 * call onMutation before writing their field. addTo records the model's state once it joins a
 * controller, and the pre- and post-bind hooks check that this state has not changed. Item and
 * listener must therefore be set before addTo and left alone afterwards. Equality and hash cover
 * the item's value but only whether a listener is present, which decides when Epoxy sees the row
 * as changed.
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

public class CheckboxViewHolderModel extends CheckboxModel implements 
    GeneratedModel<CheckboxModel.CheckboxHolder>, CheckboxModelBuilder {

  @Override
  public CheckboxViewHolderModel item(@NonNull PelleMexItem.Checkbox item) {
    // onMutation runs before the assignment so the base model can detect a change made after the
    // model was added to a controller.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public CheckboxViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckboxViewHolderModel listener(@NonNull CheckboxModel.CheckboxListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, CheckboxModel.CheckboxHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckboxModel.CheckboxHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CheckboxViewHolderModel reset() {
    // Fields are cleared before super.reset() so a reused instance carries no item or listener
    // into its next use.
    item = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public CheckboxViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public CheckboxViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckboxViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(CheckboxModel.CheckboxHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The snapshot is taken after super.addTo, so it holds the state the model had on joining the
    // controller; handlePreBind and handlePostBind compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CheckboxViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckboxViewHolderModel that = (CheckboxViewHolderModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Listeners count only by presence: two models holding different non-null listener objects are
    // equal, so passing a fresh listener on each build does not by itself mark the row as changed.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 2, a null item and a listener set, 2*28629151 = 57258302,
    // times 31 gives 1775007362, plus 1 gives 1775007363; larger values wrap in int arithmetic.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (item != null ? item.hashCode() : 0));
    // Adds only 0 or 1 for the listener, matching equals, which checks presence alone.
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckboxViewHolder_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public CheckboxModel.CheckboxHolder createNewHolder(ViewParent parent) {
    // parent is not used; a new empty holder is returned on every call.
    return new CheckboxModel.CheckboxHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckboxModel.CheckboxHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CheckboxModel.CheckboxHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckboxViewHolderModel hide() {
    super.hide();
    return this;
  }

  // Routes EpoxyModel.id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // idFromText calls super.id rather than this.id, so this override and the builder method do
    // not call each other endlessly.
    return idFromText(key);
  }

  @Override
  public CheckboxViewHolderModel idFromText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckboxViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckboxViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckboxViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CheckboxViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CheckboxViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }
}
