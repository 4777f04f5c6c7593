/*
 * Epoxy model for a suggestion row, adding chainable setters, mutation checks and value equality
 * to SuggestInCategoryModel. It carries an OtherCategory item and a SuggestListener, and setItem
 * and setListener call onMutation before assigning. addTo records the state for debug validation,
 * and the pre- and post-bind hooks check that nothing has changed since then. equals compares the
 * item by value but the listener only by presence, and hashCode follows the same rule.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.data.SearchForm;

public class SuggestInCategoryTextViewModel extends SuggestInCategoryModel 
    implements com.airbnb.epoxy.GeneratedModel<SuggestInCategoryModel.SuggestInCategoryHolder> , SuggestModelBuilder {

  @Override
  public void unbind(SuggestInCategoryHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SuggestInCategoryHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SuggestInCategoryHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the model's state when it is added, which handlePreBind and handlePostBind later
    // compare against.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public SuggestInCategoryTextViewModel setSuggestId(@Nullable CharSequence id) {
    // Goes to super.id directly, because id(CharSequence) delegates here and calling it would
    // loop.
    super.id(id);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel setItem(@NonNull SearchForm.SearchFormItem.OtherCategory item) {
    // Calling onMutation first means a model already added to a controller fails before its item
    // is replaced.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel setListener(
      @NonNull SuggestListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel show() {
    super.show();
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel hide() {
    super.hide();
    return this;
  }

  // EpoxyModel's id(CharSequence) delegates to the builder method
  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence id) {
    return setSuggestId(id);
  }

  @Override
  public SuggestInCategoryTextViewModel reset() {
    // Clears the item and listener before resetting the base state, so a reset model keeps
    // neither.
    item = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public SuggestInCategoryTextViewModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "SuggestInCategoryTextViewHolder_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public SuggestInCategoryHolder createNewHolder(ViewParent parent) {
    return new SuggestInCategoryHolder();
  }

  @Override
  public void handlePostBind(SuggestInCategoryHolder holder, int position) {
    // Runs after binding and catches setters called during bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SuggestInCategoryHolder holder, int position) {
    // Fails if the model changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SuggestInCategoryTextViewModel)) return false;
    if (!super.equals(o)) return false;
    SuggestInCategoryTextViewModel that = (SuggestInCategoryTextViewModel) o;
    // A null item equals only another null item.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Only whether a listener is set is compared. Swapping one listener for another does not make
    // the models differ, and on its own does not trigger a rebind.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    _result = _result + (item != null ? item.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }
}
