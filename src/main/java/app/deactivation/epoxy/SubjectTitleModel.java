/*
 * Epoxy model that holds a DeactivationItem.SubjectTitle in the inherited title field and shows it
 * through a SubjectModel.SubjectHolder. The setter and the inherited id, layout, visibility and
 * span calls are chained, and each returns this with the narrowed type. addTo records the model's
 * state, and the pre- and post-bind hooks check that it has not changed since, so setReason must
 * be called before the model is added to a controller.
 */
package app.deactivation.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SubjectTitleModel extends SubjectModel
    implements GeneratedModel<SubjectModel.SubjectHolder>, SubjectTitleModelBuilder {

  @Override
  public void addTo(EpoxyController modelCache) {
    super.addTo(modelCache);
    addWithDebugValidation(modelCache);
  }

  @Override
  public SubjectTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // Goes through withId so the string key and the builder call share one path and both return
    // this model.
    return withId(key);
  }

  @Override
  public SubjectTitleModel id(@Nullable Number... ids) {
    super.id((Number[]) ids);
    return this;
  }

  @Override
  public SubjectTitleModel id(long id1, long id2) {
    super.id((long) id1, (long) id2);
    return this;
  }

  @Override
  public SubjectTitleModel id(@Nullable CharSequence id1, long id2) {
    super.id((CharSequence) id1, (long) id2);
    return this;
  }

  @Override
  public SubjectTitleModel id(@Nullable CharSequence id1, @Nullable CharSequence... otherIds) {
    super.id((CharSequence) id1, (CharSequence[]) otherIds);
    return this;
  }

  @Override
  public SubjectTitleModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SubjectTitleModel show(boolean show) {
    super.show((boolean) show);
    return this;
  }

  @Override
  public SubjectTitleModel show() {
    super.show();
    return this;
  }

  @Override
  public SubjectTitleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SubjectTitleModel withId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SubjectTitleModel reset() {
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SubjectModel.SubjectHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SubjectModel.SubjectHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SubjectModel.SubjectHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SubjectTitleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SubjectTitleModel setReason(@NonNull final DeactivationItem.SubjectTitle reason) {
    onMutation();
    this.title = reason;
    return this;
  }

  @Override
  public SubjectModel.SubjectHolder createNewHolder(ViewParent parent) {
    return new SubjectModel.SubjectHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SubjectTitleModel)) return false;
    if (!super.equals(o)) return false;
    SubjectTitleModel that = (SubjectTitleModel) o;
    // Null-safe check: two models whose titles are both null pass it and depend on the inherited
    // comparison.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, an inherited hash of 1 and a null title give 28629151. A non-null title adds
    // its own hash, and int overflow simply wraps.
    int result = super.hashCode() * 28629151;
    return result + (title != null ? title.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "SubjectTitleViewHolder_{"
        + "title=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(SubjectModel.SubjectHolder object, int position) {
    // Fails if the hash differs from the one recorded in addTo, which means a setter ran while the
    // view was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      SubjectModel.SubjectHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
