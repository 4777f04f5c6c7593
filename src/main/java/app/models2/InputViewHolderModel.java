/*
 * Makes the input model a chainable Epoxy model, with setters returning the concrete type so a
 * controller can set the id, input and listener and add it in one expression. The input and
 * listener setters call onMutation before assigning. addTo records the model's state, and the two
 * bind hooks check that nothing changed after adding or during binding. Equality and hash use the
 * input's value and only the presence of a listener, so diffing treats the row as unchanged when
 * just the listener object differs.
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

public class InputViewHolderModel extends InputModel implements GeneratedModel<InputModel.InputHolder>, InputModelBuilder {
  @Override
  public InputViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InputViewHolderModel input(@NonNull PelleMexItem.Input input) {
    // onMutation precedes the write so the base model can notice the input changing after the
    // model was added to a controller.
    onMutation();
    this.input = input;
    return this;
  }

  @Override
  public InputViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InputViewHolderModel listener(@NonNull InputModel.InputListener2 listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, InputModel.InputHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InputModel.InputHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InputViewHolderModel reset() {
    input = null;
    // input and listener are nulled before super.reset() so the reused model starts without data
    // from its last use.
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public InputViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public InputViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InputViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state snapshot follows super.addTo, capturing exactly what was added; handlePreBind and
    // handlePostBind validate against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InputViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputViewHolderModel that = (InputViewHolderModel) o;
    if (input != null ? !input.equals(that.input) : that.input != null) {
      return false;
    }
    // Only null versus non-null matters here; two distinct listener instances still compare equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 2, a null input and a listener set, 57258302 times 31 is
    // 1775007362, plus 1 gives 1775007363; int overflow wraps for larger values.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (input != null ? input.hashCode() : 0));
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InputViewHolder_{"
        + "input=" + input
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(InputModel.InputHolder holder) {
    super.unbind(holder);
  }

  @Override
  public InputModel.InputHolder createNewHolder(ViewParent parent) {
    // parent is ignored and a new empty holder is created for each request.
    return new InputModel.InputHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputModel.InputHolder object,
      final int position) {
    // Checks before binding that the fields still match the state recorded in addTo, reporting the
    // message otherwise.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InputModel.InputHolder object, int position) {
    // Repeats the check after binding to catch changes made within the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InputViewHolderModel hide() {
    super.hide();
    return this;
  }

  // Routes EpoxyModel.id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // idFromText calls super.id directly, which keeps this override from recursing into itself.
    return idFromText(key);
  }

  @Override
  public InputViewHolderModel idFromText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InputViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public InputViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }
}
