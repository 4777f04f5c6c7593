/*
 * Epoxy model that holds a DeactivationItem.Title in the inherited title field and shows it
 * through a TitleModel.TitleHolder. It implements TitleModelBuilder, so setReason and withId can
 * be chained, and the inherited id, layout, show, hide and span calls are narrowed to return this
 * type. The state recorded in addTo is checked again before and after binding, so all setters must
 * run before the model is added.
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

public class TitleModel_ extends TitleModel
    implements GeneratedModel<TitleModel.TitleHolder>, TitleModelBuilder {

  @Override
  public void addTo(EpoxyController modelCache) {
    super.addTo(modelCache);
    addWithDebugValidation(modelCache);
  }

  @Override
  public TitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    // Delegates to withId so a string key yields this model through the builder path.
    return withId(key);
  }

  @Override
  public TitleModel_ id(@Nullable Number... ids) {
    super.id((Number[]) ids);
    return this;
  }

  @Override
  public TitleModel_ id(long id1, long id2) {
    super.id((long) id1, (long) id2);
    return this;
  }

  @Override
  public TitleModel_ id(@Nullable CharSequence id1, long id2) {
    super.id((CharSequence) id1, (long) id2);
    return this;
  }

  @Override
  public TitleModel_ id(@Nullable CharSequence id1, @Nullable CharSequence... otherIds) {
    super.id((CharSequence) id1, (CharSequence[]) otherIds);
    return this;
  }

  @Override
  public TitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TitleModel_ show(boolean show) {
    super.show((boolean) show);
    return this;
  }

  @Override
  public TitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TitleModel_ withId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleModel_ reset() {
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(TitleModel.TitleHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TitleModel.TitleHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TitleModel.TitleHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TitleModel_ setReason(@NonNull final DeactivationItem.Title reason) {
    onMutation();
    this.title = reason;
    return this;
  }

  @Override
  public TitleModel.TitleHolder createNewHolder(ViewParent parent) {
    return new TitleModel.TitleHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TitleModel_)) return false;
    if (!super.equals(o)) return false;
    TitleModel_ that = (TitleModel_) o;
    // A null title equals only another null title. Two models match when this holds and the
    // inherited equals also holds.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, an inherited hash of 2 with a null title gives 57258302. Overflow wraps in int,
    // which is still consistent with equals.
    int result = super.hashCode() * 28629151;
    return result + (title != null ? title.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "TitleViewHolder_{"
        + "title=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(TitleModel.TitleHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      TitleModel.TitleHolder object, int position) {
    // Detects a setter call made after addTo but before binding, by comparing the current hash
    // with the recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
