/*
 * Epoxy model for the search-by-title row that adds chainable setters, state checks and value
 * equality to SearchByTitleModel. The data and listener setters call onMutation before assigning.
 * addTo registers the model for debug validation, and the pre- and post-bind hooks confirm its
 * state has not changed since it was added. equals and hashCode let Epoxy's diffing decide whether
 * the row must be rebound.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchByTitleViewModel extends SearchByTitleModel 
    implements com.airbnb.epoxy.GeneratedModel<SearchByTitleModel.SearchByTitleHolder> , SearchTitleModelBuilder {

  @Override
  public void unbind(SearchByTitleHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchByTitleHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchByTitleHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // addWithDebugValidation records the model's state at the moment it is added, and the validate
    // calls in both bind hooks compare against it.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public SearchByTitleViewModel setTitleData(@NonNull SearchByTitleModel.SearchByTitleData titleData) {
    // onMutation lets Epoxy reject a change to a model that has already been added to a
    // controller.
    onMutation();
    this.data = titleData;
    return this;
  }

  @Override
  public SearchByTitleViewModel setListener(
      @NonNull SearchByTitleModel.SearchByTitleListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SearchByTitleViewModel setTitleId(@Nullable CharSequence id) {
    // Calls super.id rather than id(CharSequence), because that override calls back here and the
    // two would otherwise recurse.
    super.id(id);
    return this;
  }

  @Override
  public SearchByTitleViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchByTitleViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchByTitleViewModel id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SearchByTitleViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SearchByTitleViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchByTitleViewModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchByTitleViewModel show() {
    super.show();
    return this;
  }

  @Override
  public SearchByTitleViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchByTitleViewModel hide() {
    super.hide();
    return this;
  }

  // EpoxyModel's id(CharSequence) delegates to the builder method
  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence id) {
    return setTitleId(id);
  }

  @Override
  public SearchByTitleViewModel reset() {
    // Clears this class's own fields along with the base state.
    data = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public SearchByTitleViewModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "SearchByTitleViewHolder_{"
        + "data=" + data
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public SearchByTitleHolder createNewHolder(ViewParent parent) {
    return new SearchByTitleHolder();
  }

  @Override
  public void handlePostBind(SearchByTitleHolder holder, int position) {
    // Runs after binding, so any setter called from inside bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SearchByTitleHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchByTitleViewModel)) return false;
    if (!super.equals(o)) return false;
    SearchByTitleViewModel that = (SearchByTitleViewModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // Listeners are compared only by whether they are set. Two models with equal data but
    // different listeners therefore count as equal, and a new listener alone does not cause a
    // rebind.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    _result = _result + (data != null ? data.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }
}
