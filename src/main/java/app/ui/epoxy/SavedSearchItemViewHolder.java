/*
 * Epoxy model for one saved-search row, extending the base saved-search model with a data item, a
 * listener, fluent setters and debug checks. Setters either forward to the base or assign a field
 * after onMutation, and they return this for chaining. The item takes part in equality and hashing
 * by value, but the listener only by presence, so a new listener alone does not make two models
 * differ. Holders are created empty here, and addTo enables the bind-time checks.
 */
package app.ui.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import by.zalrezo.saved.search.ui.data.SavedSearchItem;

public class SavedSearchItemViewHolder extends SavedSearchModel implements GeneratedModel<SavedSearchModel.SavedSearchViewHolder>, SavedSearchItemViewHolderBuilder {
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Enables the pre- and post-bind checks once the base has added the model.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SavedSearchItemViewHolder)) return false;
    if (!super.equals(o)) return false;
    SavedSearchItemViewHolder that = (SavedSearchItemViewHolder) o;
    // Null-aware comparison: both null counts as equal and one null as unequal; otherwise the
    // item's own equals decides.
    if (savedSearchItem != null ? !savedSearchItem.equals(that.savedSearchItem) : that.savedSearchItem != null) {
      return false;
    }
    // Listener identity is ignored; only whether each side has one is compared.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    // Combines the base hash times 31^4, the item's hash (0 if null) and 1 or 0 for the listener.
    // For example, base 0, item hash 2 and a listener set give (0 + 2) * 31 + 1 = 63. Int overflow
    // simply wraps.
    result = 31 * result + (savedSearchItem != null ? savedSearchItem.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SavedSearchItemViewHolder_{"
        + "savedSearchItem=" + savedSearchItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public SavedSearchViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new, empty holder.
    return new SavedSearchViewHolder();
  }

  @Override
  public void handlePostBind(SavedSearchViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel,
      SavedSearchViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SavedSearchItemViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public SavedSearchItemViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SavedSearchItemViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SavedSearchItemViewHolder stringId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SavedSearchItemViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SavedSearchItemViewHolder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SavedSearchItemViewHolder id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SavedSearchItemViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SavedSearchViewHolder view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SavedSearchViewHolder view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SavedSearchItemViewHolder reset() {
    // Both fields are cleared before the base reset so a reused model starts with no item and no
    // listener.
    this.savedSearchItem = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public SavedSearchItemViewHolder savedSearchItem(
      @NonNull
      final SavedSearchItem savedSearchItem) {
    // onMutation precedes the write so a change made after the model was added is detected.
    onMutation();
    this.savedSearchItem = savedSearchItem;
    return this;
  }

  @Override
  public SavedSearchItemViewHolder listener(
      @NonNull
      final SavedSearchModel.SavedSearchListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SavedSearchItemViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public SavedSearchItemViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SavedSearchItemViewHolder spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SavedSearchViewHolder object) {
    super.unbind(object);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    // Routes through stringId so the base id(CharSequence) and stringId share one path.
    return stringId(id);
  }
}
