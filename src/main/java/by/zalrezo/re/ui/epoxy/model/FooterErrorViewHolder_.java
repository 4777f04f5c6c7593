/*
 * Model for the error footer item, written as a fluent builder over its superclass. Its setters
 * store up to four per-model callbacks plus the inherited listener, and its hooks call those
 * callbacks during Epoxy's bind, unbind and visibility events. Every callback setter calls
 * onMutation before storing. addTo records the model's state, and both bind phases compare the
 * current state against it, so the model should be fully configured before it is added to a
 * controller. Equality and hashing look only at whether each callback and the listener is set.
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
public class FooterErrorViewHolder_ extends FooterErrorViewHolder
    implements GeneratedModel<View>, FooterErrorViewHolderBuilder {
  /**
   * Invoked by handlePostBind after each bind. Null means no callback. Only whether it is set, not
   * which object it is, enters equals and hashCode.
   */
  private OnModelBoundListener<FooterErrorViewHolder_, View> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked by unbind after the superclass has finished unbinding the view. reset sets it back to
   * null.
   */
  private OnModelUnboundListener<FooterErrorViewHolder_, View> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives visibility state changes, and is called before the superclass handles them.
   */
  private OnModelVisibilityStateChangedListener<FooterErrorViewHolder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FooterErrorViewHolder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo adds the model first. addWithDebugValidation then records the state that both
   * handlePreBind and handlePostBind check against, so a setter called after this point shows up
   * as a changed model.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, View view, final int position) {
    // Compares the model's current state with what addTo recorded, and reports any difference with
    // this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View view, final int position) {
    // The bound callback runs before the check below. A callback that alters this model is
    // therefore reported as "changed during the bind call".
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterErrorViewHolder_ onBind(
      OnModelBoundListener<FooterErrorViewHolder_, View> onModelBoundListener_epoxyGeneratedModel) {
    // Reported before the field is assigned, so Epoxy can flag a change to a model it already
    // holds. Switching this callback between null and non-null changes hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The superclass unbinds first, so the callback sees the view after that work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterErrorViewHolder_ onUnbind(
      OnModelUnboundListener<FooterErrorViewHolder_, View> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View view) {
    // The callback is notified before the superclass handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterErrorViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterErrorViewHolder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View view) {
    // The callback gets the visible share in percent and in pixels before the superclass sees the
    // update.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * WARNING: this overrides the model's equality implementation.
   */
  @Override
  public FooterErrorViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterErrorViewHolder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public FooterErrorViewHolder_ listener(FooterErrorViewHolder.Listener listener) {
    // listener is inherited from the superclass. Setting it counts as a mutation, just like the
    // callback setters, and its null-ness is part of equals and hashCode.
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Reads the inherited field without calling onMutation, so it is safe to use after the model has
   * been added.
   */
  public FooterErrorViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public FooterErrorViewHolder_ onClick(android.view.View.OnClickListener onClickListener) {
    // The superclass stores the click listener. Returning this keeps the chained type as this
    // class instead of the base model.
    super.onClick(onClickListener);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ span(int spanSize) {
    super.span(spanSize);
    return this;
  }

  /**
   * Each id overload hands its arguments to the superclass unchanged and returns this for
   * chaining.
   */
  @Override
  public FooterErrorViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FooterErrorViewHolder_ show() {
    super.show();
    return this;
  }
  @Override
  public FooterErrorViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }
  @Override
  public FooterErrorViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FooterErrorViewHolder_ reset() {
    // All four callbacks and the listener are cleared before super.reset, so a reused model
    // carries no callback over from its earlier setup.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    super.reset();
    return this;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterErrorViewHolder_)) return false;
    if (!super.equals(o)) return false;
    FooterErrorViewHolder_ that = (FooterErrorViewHolder_) o;
    // Only null-ness is compared. Two models holding different non-null callbacks are equal here,
    // so supplying a new callback object on each rebuild does not by itself make the model differ.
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
    // Each presence flag adds 1 or 0 after multiplying by 31. With hash h from the superclass and
    // only the bound callback set, the result is 31h+1, then 961h+31, then 29791h+961, then
    // 923521h+29791, and finally 28629151h+923521, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only listener is printed. The four callbacks are left out, and the superclass text follows
    // the braces.
    return "FooterErrorViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }
}
