/*
 * Epoxy model that extends the footer error model with fluent setters, a retry-listener field and
 * debug checks. Each inherited setter is overridden only to return this type, so calls can be
 * chained; listener() and reset() are the only ones that change state here. addTo registers the
 * model and turns on validation. After that, handlePreBind and handlePostBind check that nothing
 * changed after the model was added. Equality and hashing add only whether a listener is set.
 */
package app.ui.epoxy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ErrorViewHolder extends FooterErrorModel implements GeneratedModel<View>, ErrorViewHolderBuilder {
  @Override
  public ErrorViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorViewHolder spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model for debug validation once the base addTo has added it; the pre- and
    // post-bind checks below rely on this.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorViewHolder)) return false;
    if (!super.equals(o)) return false;
    ErrorViewHolder that = (ErrorViewHolder) o;
    // Only the presence of a listener counts. Two models holding different non-null listeners
    // still compare equal, so swapping one listener for another does not make them unequal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    // Mixes in 1 for a set listener and 0 otherwise. For example, a super hash of 1 with a
    // listener gives 923521 * 31 + 1 = 28629152.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel,
      View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ErrorViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public ErrorViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorViewHolder stringId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ErrorViewHolder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorViewHolder id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ErrorViewHolder listener(
      @NonNull
      final FooterErrorModel.RetryListener listener) {
    // onMutation runs before the assignment so the base model can catch a change made after the
    // model was added.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ErrorViewHolder reset() {
    // Clears the listener before the base reset, so a reused model compares as having no listener.
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public ErrorViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    // Routes the base id(CharSequence) through stringId so both names take one path.
    return stringId(id);
  }
}
