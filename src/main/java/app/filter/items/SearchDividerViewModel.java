/*
 * Epoxy model for a divider row whose holder is a plain View, adding chainable setters and state
 * checks to SearchDividerModel. It holds no fields of its own, so reset, toString, equals and
 * hashCode defer to the base class, apart from the class check and the fixed multiplier. addTo
 * registers the model for debug validation, which the pre- and post-bind hooks then check.
 */
package app.filter.items;

import android.view.View;

import androidx.annotation.Nullable;

public class SearchDividerViewModel extends SearchDividerModel 
    implements com.airbnb.epoxy.GeneratedModel<View>, DividerModelBuilder {

  @Override
  public void unbind(View holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the model's state at the moment it is added, for the bind hooks to compare against.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public SearchDividerViewModel setDividerId(@Nullable CharSequence id) {
    // Uses super.id so that the id(CharSequence) override, which calls this method, does not loop.
    super.id(id);
    return this;
  }

  @Override
  public SearchDividerViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchDividerViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchDividerViewModel id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SearchDividerViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SearchDividerViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchDividerViewModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchDividerViewModel show() {
    super.show();
    return this;
  }

  @Override
  public SearchDividerViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchDividerViewModel hide() {
    super.hide();
    return this;
  }

  // EpoxyModel's id(CharSequence) delegates to the builder method
  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence id) {
    return setDividerId(id);
  }

  @Override
  public SearchDividerViewModel reset() {
    // There are no fields to clear here, so only the base state is reset.
    super.reset();
    return this;
  }

  @Override
  public SearchDividerViewModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "SearchDividerViewHolder_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(View holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, View holder, int position) {
    // Fails if the model's state changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any two divider models with equal base state are equal, since there is nothing else to
    // compare.
    if (!(o instanceof SearchDividerViewModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    return super.hashCode() * 923521;
  }
}
