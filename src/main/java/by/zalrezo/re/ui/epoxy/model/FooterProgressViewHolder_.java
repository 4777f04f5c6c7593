/*
 * Model for the progress footer item, exposed as a fluent builder over its superclass. It holds
 * four optional callbacks, for bind, unbind, visibility state and visible size, and calls each one
 * from the matching Epoxy hook when it is set. Setting a callback goes through onMutation, and
 * addTo records the model's state, which both bind phases then verify. Because equals and hashCode
 * look only at whether each callback is present, replacing one non-null callback with another
 * keeps the model equal.
 */
package by.zalrezo.re.ui.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
public class FooterProgressViewHolder_ extends FooterProgressViewHolder
    implements GeneratedModel<View>, FooterProgressViewHolderBuilder {
  /**
   * Called from handlePostBind with the bound view and its position. Stays null until onBind sets
   * it.
   */
  private OnModelBoundListener<FooterProgressViewHolder_, View> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind once the superclass has unbound the view.
   */
  private OnModelUnboundListener<FooterProgressViewHolder_, View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FooterProgressViewHolder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible height and width in percent and in pixels, ahead of the superclass.
   */
  private OnModelVisibilityChangedListener<FooterProgressViewHolder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The model is added through super.addTo, and then addWithDebugValidation records the state that
   * later bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, View view, final int position) {
    // Reports a difference between the current state and the one recorded at addTo, using this
    // message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View view, final int position) {
    // Runs before the validation that follows, so any change this callback makes to the model is
    // reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterProgressViewHolder_ onBind(
      OnModelBoundListener<FooterProgressViewHolder_, View> onModelBoundListener_epoxyGeneratedModel) {
    // Marks a mutation before storing. Moving between null and non-null changes equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The callback fires after the superclass unbind, so it observes the view in its unbound
    // state.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterProgressViewHolder_ onUnbind(
      OnModelUnboundListener<FooterProgressViewHolder_, View> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View view) {
    // Notified before super.onVisibilityStateChanged runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterProgressViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterProgressViewHolder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterProgressViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterProgressViewHolder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public FooterProgressViewHolder_ onClick(android.view.View.OnClickListener onClickListener) {
    // Delegates storage to the superclass and returns this, keeping chained calls typed as this
    // class.
    super.onClick(onClickListener);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ span(int spanSize) {
    super.span(spanSize);
    return this;
  }

  /**
   * Like the other id overloads, passes its arguments through to the superclass and returns this.
   */
  @Override
  public FooterProgressViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FooterProgressViewHolder_ show() {
    super.show();
    return this;
  }
  @Override
  public FooterProgressViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }
  @Override
  public FooterProgressViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FooterProgressViewHolder_ reset() {
    // The four callbacks are cleared before super.reset, so nothing from a previous configuration
    // survives reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterProgressViewHolder_)) return false;
    if (!super.equals(o)) return false;
    FooterProgressViewHolder_ that = (FooterProgressViewHolder_) o;
    // Compares presence only. A model whose callback was replaced by another non-null one still
    // equals its earlier copy.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Four 31-multiplier steps, each adding 1 when its callback is set. With superclass hash h and
    // only the bound callback set, this gives 31h+1, then 961h+31, then 29791h+961, and ends at
    // 923521h+29791, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // This class adds no fields to print, so the braces are empty and the superclass text follows.
    return "FooterProgressViewHolder_{"
        + "}"
        + super.toString();
  }
}
