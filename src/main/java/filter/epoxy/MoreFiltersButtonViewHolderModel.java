/*
 * Epoxy model for a more-filters button that adds only a click listener to MoreFiltersModel and
 * binds straight to a plain View, with no separate holder class. The listener setter calls
 * onMutation first, and the id, layout, show and span overrides return this class so chains keep
 * their type. addTo adds the model to a controller and then records it for debug validation, and
 * handlePreBind and handlePostBind check against that record. The listener counts only by presence
 * in equals and hashCode. So the model's identity for diffing rests on the base state plus whether
 * a listener is set.
 */
package filter.epoxy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MoreFiltersButtonViewHolderModel extends MoreFiltersModel implements GeneratedModel<View>, MoreFiltersButtonModelBuilder {

  @Override
  public MoreFiltersButtonViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel setId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  // Routes the base model's id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // setId calls super.id directly, so this override does not loop back into itself.
    return setId(key);
  }

  @Override
  public MoreFiltersButtonViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel listener(@NonNull MoreFiltersListener listener) {
    // onMutation must run before the write so the base model can reject changes made after the
    // model was added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, View object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MoreFiltersButtonViewHolderModel reset() {
    // The listener is cleared first, then the base model restores its own defaults.
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public MoreFiltersButtonViewHolderModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(View holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Order matters here: the model is placed in the controller before its current state is
    // recorded as the baseline that the bind checks compare against.
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MoreFiltersButtonViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    MoreFiltersButtonViewHolderModel that = (MoreFiltersButtonViewHolderModel) o;
    // Only nullness counts, so two models with different non-null listeners compare equal.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31 to the fifth power.
    result = 28629151 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterMoreFiltersButtonViewHolder_{" +
        "listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(View holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder context, View holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

}
