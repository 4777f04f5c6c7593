/*
 * Adds Epoxy model behaviour to ReasonViewHolder: chainable setters for reason, listener, id,
 * layout and span size, four optional lifecycle callbacks, and the equality Epoxy uses to decide
 * whether a row must be rebound. Each setter declared here that stores a field calls onMutation
 * first. addTo and the two bind hooks pair up to check that the model was not changed after it was
 * added to a controller. reset clears this class's fields before the superclass resets its own.
 */
package by.zalrezo.deactivation.ui.reasons.adapter.viewholder;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ReasonViewHolder_ extends ReasonViewHolder implements GeneratedModel<ReasonViewHolder.ViewHolder>, ReasonViewHolderBuilder {
  /**
   * Optional callbacks: each stays null until its setter runs, and every place that calls one
   * checks for null first.
   */
  private OnModelBoundListener<ReasonViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ReasonViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ReasonViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ReasonViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation pairs with the validateStateHasNotChangedSinceAdded calls in the bind
    // hooks, which compare the model against its state at the time it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder viewHolder,
      final int position) {
    // Runs before the view is bound, so a model altered after being added is reported with this
    // message and its position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewHolder holder, final int position) {
    // The bound callback runs first and validation second, so a callback that mutates the model is
    // caught by this check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReasonViewHolder_ onBind(
      OnModelBoundListener<ReasonViewHolder_, ViewHolder> onModelBoundListener) {
    // onMutation runs before the assignment, so a change to a model that may no longer change is
    // refused before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ViewHolder holder) {
    // The superclass unbind runs before the callback, so the callback sees the holder after the
    // base class has done its own unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ReasonViewHolder_ onUnbind(
      OnModelUnboundListener<ReasonViewHolder_, ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ReasonViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReasonViewHolder_, ViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder holder) {
    // Forwards all four visibility measures to the callback first, then to the superclass. The
    // callback takes the holder before the numbers.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ReasonViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReasonViewHolder_, ViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ReasonViewHolder_ reason(DeactivationItem.Reason reason) {
    onMutation();
    // reason counts toward equals and hashCode by value, so setting a different reason makes Epoxy
    // treat the row as changed.
    this.reason = reason;
    return this;
  }

  public DeactivationItem.Reason reason() {
    return this.reason;
  }

  @Override
  public ReasonViewHolder_ listener(ReasonViewHolder.Listener listener) {
    onMutation();
    // Only whether a listener is present counts toward equality, so swapping one non-null listener
    // for another does not by itself make the row differ.
    this.listener = listener;
    return this;
  }

  public ReasonViewHolder.Listener listener() {
    return this.listener;
  }

  /**
   * These overloads only narrow the return type to ReasonViewHolder_, so chained calls keep access
   * to this class's setters.
   */
  @Override
  public ReasonViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReasonViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReasonViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReasonViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReasonViewHolder_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ReasonViewHolder_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ReasonViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReasonViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ReasonViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ReasonViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReasonViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(android.view.ViewParent parent) {
    // Returns a fresh ViewHolder on each call without looking at the parent; it gets its views
    // later, when Epoxy binds it.
    return new ViewHolder();
  }

  @Override
  public ReasonViewHolder_ reset() {
    // Clears every field this class owns before the superclass reset, so a reused model keeps no
    // reason, listener or callbacks from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.reason = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Callbacks and listener are compared only by presence, matching hashCode; reason is the one
    // field here compared by value.
    if (o == this) return true;
    if (!(o instanceof ReasonViewHolder_)) return false;
    if (!super.equals(o)) return false;
    ReasonViewHolder_ that = (ReasonViewHolder_) o;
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
    if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds 0 or 1 for presence. For example, with a super hash of 7
    // and only the bound callback set, the first step gives 7*31+1 = 218, and each later step
    // multiplies by 31 and adds 0, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (reason != null ? reason.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints reason and listener followed by the superclass string; the four callbacks are left
    // out.
    return "ReasonViewHolder_{" +
        "reason=" + reason +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
