/*
 * Epoxy model for a title row, extending TitleModel with chainable setters, mutation checks and
 * value equality over its single data field. setListener stores its argument in data after calling
 * onMutation, and idChained sets the id through the base class. addTo and the bind hooks check
 * that the model is not changed after being added. equals and hashCode look only at data and the
 * base state.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchTitleViewModel extends TitleModel implements com.airbnb.epoxy.GeneratedModel<TitleModel.TitleHolder>, SearchSectionModelBuilder {

  @Override
  public void unbind(TitleHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TitleHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the state at add time for the two bind hooks to compare against.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public SearchTitleViewModel setListener(
      @NonNull Data listener) {
    // onMutation comes before the assignment, so a change to a model already added to a controller
    // is rejected before data is overwritten.
    onMutation();
    this.data = listener;
    return this;
  }

  @Override
  public SearchTitleViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchTitleViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchTitleViewModel idChained(@Nullable CharSequence key) {
    // super.id avoids looping back through id(CharSequence), which delegates here.
    super.id(key);
    return this;
  }

  @Override
  public SearchTitleViewModel id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SearchTitleViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SearchTitleViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchTitleViewModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchTitleViewModel show() {
    super.show();
    return this;
  }

  @Override
  public SearchTitleViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchTitleViewModel hide() {
    super.hide();
    return this;
  }

  // EpoxyModel's id(CharSequence) delegates to the builder method
  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence id) {
    // Routes the base class's id setter through idChained, so both paths set the same id.
    return idChained(id);
  }

  @Override
  public SearchTitleViewModel reset() {
    data = null;
    super.reset();
    return this;
  }

  @Override
  public SearchTitleViewModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TitleHolder createNewHolder(ViewParent parent) {
    return new TitleHolder();
  }

  @Override
  public String toString() {
    return "SearchTitleViewHolder_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(TitleHolder holder, int position) {
    // Runs after binding and catches setters called from inside bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TitleHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchTitleViewModel)) return false;
    if (!super.equals(o)) return false;
    SearchTitleViewModel that = (SearchTitleViewModel) o;
    // data is compared with equals, and two null values count as equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    _result = _result + (data != null ? data.hashCode() : 0);
    return _result;
  }
}
