/*
 * Wraps the suggestions model as an Epoxy model with setters returning the concrete type, so a
 * controller can chain the id, listener and suggestions item and then add it. Both data setters
 * call onMutation before assigning. addTo records the state at the time of adding, and the pre-
 * and post-bind hooks report any later change, including one made inside bind. equals and hashCode
 * use the suggestions item's own equality and only the presence of a listener. A new listener
 * object alone therefore does not make the row look changed to diffing.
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

public class SuggestionsViewHolderModel extends SuggestionsModel implements 
    GeneratedModel<SuggestionsModel.SuggestionsHolder>, SuggestionsModelBuilder {

  @Override
  public SuggestionsViewHolderModel withId(@Nullable CharSequence key) {
    // Uses super.id directly; the id(CharSequence) override below calls this method, so calling
    // this.id here would loop.
    super.id(key);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel listener(@NonNull SuggestionsModel.SuggestionsListener listener) {
    // onMutation runs first so the base model can catch a listener being replaced after the model
    // was added.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, SuggestionsModel.SuggestionsHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SuggestionsModel.SuggestionsHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuggestionsViewHolderModel reset() {
    // Fields are emptied before super.reset(), so no suggestions or listener survive into the
    // model's next use.
    suggestionsItem = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public SuggestionsViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public SuggestionsViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel suggestionsItem(@NonNull PelleMexItem.Suggestions suggestionsItem) {
    // As with listener, the mutation check precedes the write so a late change to the suggestions
    // item can be detected.
    onMutation();
    this.suggestionsItem = suggestionsItem;
    return this;
  }

  @Override
  public void unbind(SuggestionsModel.SuggestionsHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Placed after super.addTo so the recorded state is the one the controller received; both bind
    // hooks validate against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SuggestionsViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SuggestionsViewHolderModel that = (SuggestionsViewHolderModel) o;
    if (suggestionsItem != null ? !suggestionsItem.equals(that.suggestionsItem) : that.suggestionsItem != null) {
      return false;
    }
    // Presence alone is compared, so two models holding different non-null listeners are still
    // equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: super.hashCode() of 2, no suggestions item and a listener set gives 57258302, times
    // 31 is 1775007362, plus 1 is 1775007363; values beyond int range wrap.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (suggestionsItem != null ? suggestionsItem.hashCode() : 0));
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SuggestionsViewHolder_{"
        + "suggestionsItem=" + suggestionsItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public SuggestionsModel.SuggestionsHolder createNewHolder(ViewParent parent) {
    // The parent argument is not used; every call creates a new empty holder.
    return new SuggestionsModel.SuggestionsHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuggestionsModel.SuggestionsHolder object,
      final int position) {
    // Before binding, compares the fields with the state saved in addTo and reports this message
    // on a mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SuggestionsModel.SuggestionsHolder object, int position) {
    // The post-bind check catches fields changed by the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuggestionsViewHolderModel hide() {
    super.hide();
    return this;
  }

  // Routes EpoxyModel.id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // Routing through withId keeps a single path to super.id for text ids.
    return withId(key);
  }

  @Override
  public SuggestionsViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuggestionsViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
}
