/*
 * Wraps ErrorViewHolder as an Epoxy model with fluent setters, optional bind, unbind and
 * visibility callbacks, and change checks. Every setter calls onMutation() before writing its
 * field, so the base model can object to edits made after the model was added to a controller.
 * addTo, handlePreBind and handlePostBind check that the model's state stayed the same from being
 * added to being bound. equals and hashCode look only at whether each callback and the listener
 * are set, not at which object they are.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ErrorViewHolder_ extends ErrorViewHolder implements GeneratedModel<View>, ErrorViewHolderBuilder {
  /**
   * Each of these four callbacks is null until its setter is called, and every use checks for null
   * first.
   */
  private OnModelBoundListener<ErrorViewHolder_, View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ErrorViewHolder_, View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ErrorViewHolder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ErrorViewHolder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the controller already holds the model when the debug check
    // records its state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, View object,
      final int position) {
    // Throws if any setter changed the model after addTo; position is passed only for the error
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(View object,
      int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound callback, so a callback that alters the model during binding is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ErrorViewHolder_ onBind(
      OnModelBoundListener<ErrorViewHolder_, View> listener) {
    // onMutation runs before the assignment so a rejected change leaves the field untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The base unbind runs first, so the unbound callback sees a view that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ErrorViewHolder_ onUnbind(
      OnModelUnboundListener<ErrorViewHolder_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      View object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the user callback runs before the base handler, the opposite order from unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ErrorViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorViewHolder_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, View object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public ErrorViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorViewHolder_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorViewHolder_ listener(ErrorViewHolder.Listener listener) {
    // Same pattern as the other setters: check, assign, return this for chaining.
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Plain getter with no mutation check, since it changes nothing.
   */
  public ErrorViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public ErrorViewHolder_ layout(int layoutRes) {
    // These overrides only narrow the return type to ErrorViewHolder_ so chains keep access to the
    // model's own setters.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ErrorViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ErrorViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ErrorViewHolder_ show() {
    // show, show(boolean) and hide defer to the base model and return this.
    super.show();
    return this;
  }

  @Override
  public ErrorViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ErrorViewHolder_ reset() {
    // Clears every callback and the listener before the base reset, so a reused model carries no
    // handlers from earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ErrorViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ErrorViewHolder_ that = (ErrorViewHolder_) o;
    // Only whether each callback is null is compared, so a model rebuilt with a fresh listener
    // object still counts as equal and is not rebound for that alone.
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
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback and the listener adds 1 if set and 0 if not, which keeps hashCode in line with
    // equals. For example, with a base hash of 0 and only the listener set, the first four steps
    // stay at 0 and the last gives 31*0+1 = 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener and then the base model's own string.
    return "ErrorViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }
}
