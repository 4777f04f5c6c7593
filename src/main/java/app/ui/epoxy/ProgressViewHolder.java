/*
 * Epoxy model that wraps the footer progress model with fluent, self-returning overrides and debug
 * bind checks. It adds no fields, so equality, hashing and reset defer wholly to the base, and
 * each setter forwards to the base and returns this. addTo enables validation so handlePreBind and
 * handlePostBind can report a model changed after being added or during binding.
 */
package app.ui.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ProgressViewHolder extends FooterProgressModel implements GeneratedModel<View>, ProgressViewHolderBuilder {
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector)
    ;
    // Validation is enabled only after the base addTo has registered the model with the
    // controller.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProgressViewHolder)) return false;
    // With no fields of its own, a same-class object that the base calls equal is equal here.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public void handlePostBind(View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Scales the base hash by 31^4 and adds nothing further. For example, a base hash of 2 gives
   * 1847042.
   */
  @Override
  public int hashCode() {
    // 923521 == 31^4
    return super.hashCode() * 923521;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel,
      View object, int position) {
    // Runs before binding. The message names the gap between add and bind, and position identifies
    // the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProgressViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public ProgressViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProgressViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProgressViewHolder stringId(@Nullable CharSequence id) {
    // Lets a CharSequence id be set under a name that returns this type. id(CharSequence) at the
    // end routes back here.
    super.id(id);
    return this;
  }

  @Override
  public ProgressViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProgressViewHolder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProgressViewHolder id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProgressViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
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
  public ProgressViewHolder reset() {
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "ProgressViewHolder_{}" + super.toString();
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public ProgressViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public ProgressViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProgressViewHolder spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    return stringId(id);
  }
}
