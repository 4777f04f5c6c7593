/*
 * An Epoxy model that extends FeedbackInfoViewHolder with optional bound, unbound and visibility
 * callbacks and with chainable setters that return this type. Every setter that stores a value
 * here calls onMutation first, which lets Epoxy's validation notice changes made after the model
 * was added. addTo and the pre- and post-bind hooks run the matching validation. The other
 * chainable overrides only delegate to the base method and narrow the return type. equals and
 * hashCode look only at whether each listener is set, so replacing one listener with another does
 * not count as a change to the model.
 */
package by.zalrezo.userpofile.ui.feedback.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FeedbackInfoViewHolder_ extends FeedbackInfoViewHolder implements GeneratedModel<View>, FeedbackInfoViewHolderBuilder {
  /**
   * The four callback fields stay null until their setter is called and are cleared again by
   * reset(). Each is invoked only after a null check.
   */
  private OnModelBoundListener<FeedbackInfoViewHolder_, View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FeedbackInfoViewHolder_, View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FeedbackInfoViewHolder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FeedbackInfoViewHolder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs before the debug validation is registered with the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    // Any change made between addTo and binding is caught here, before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    // The bound callback runs after the view is bound, and it receives this model, the view and
    // the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The validation runs after the bound callback, so a callback that mutates this model during
    // binding is reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedbackInfoViewHolder_ onBind(
      OnModelBoundListener<FeedbackInfoViewHolder_, View> listener) {
    // onMutation must come before the assignment, so that a change made after the model was added
    // fails before any state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The base unbind finishes before the caller's callback runs, so the callback sees the view
    // after unbinding.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeedbackInfoViewHolder_ onUnbind(
      OnModelUnboundListener<FeedbackInfoViewHolder_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    // Unlike unbind, the caller's callback here runs before the base handling of the visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FeedbackInfoViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeedbackInfoViewHolder_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    // The callback receives the visible percentages and pixel sizes in the same order as they
    // arrive, with the view placed second.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FeedbackInfoViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FeedbackInfoViewHolder_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ listener(FeedbackInfoViewHolder.Listener listener) {
    onMutation();
    // This assigns the field inherited from FeedbackInfoViewHolder, so the base class sees the new
    // listener when it binds.
    this.listener = listener;
    return this;
  }

  /**
   * Reading the listener does not call onMutation, so it is allowed at any time.
   */
  public FeedbackInfoViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public FeedbackInfoViewHolder_ onClick(View.OnClickListener listener) {
    // The base onClick does the work. The override exists only so that chained calls keep this
    // type.
    super.onClick(listener);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ span(int spanSize) {
    super.span(spanSize);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FeedbackInfoViewHolder_ reset() {
    // All four callbacks and the listener are cleared before the base reset. A reused model
    // therefore carries over no callbacks.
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
    if (!(o instanceof FeedbackInfoViewHolder_)) return false;
    // The base comparison is checked before any listener, so a model that differs in base state is
    // rejected early.
    if (!super.equals(o)) return false;
    FeedbackInfoViewHolder_ that = (FeedbackInfoViewHolder_) o;
    // Only the presence of each listener is compared, not its identity. Two models with different
    // but non-null listeners are equal.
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
    // Each step multiplies by 31 and adds 1 if the listener is set. With only the bound listener
    // set, the result is 31^5 * base + 31^4, which is 28629151 * base + 923521. Int overflow
    // wraps, and that does not matter for hashing.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the listener is printed here. The callbacks are left out, and the base string follows
    // the braces.
    return "FeedbackInfoViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }
}
