/*
 * Wraps CancellationReasonModel so a controller can configure a selectable cancellation reason row
 * through chained setters. Epoxy then binds, unbinds and tracks the visibility of the row, calling
 * any lifecycle listeners the caller attached. addTo records the model through
 * addWithDebugValidation, so the pre- and post-bind checks can detect a change made afterwards.
 * equals and hashCode cover the reason, the checked flag and whether each lifecycle listener is
 * set, while the row's Listener is left out of both.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model;

import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * Generated Epoxy model for CancellationReasonModel. Setters call onMutation, so the model must not be changed once
 * added to a controller.
 */
public class CancellationReasonModel_ extends CancellationReasonModel implements GeneratedModel<CancellationReasonHolder>, CancellationReasonModelBuilder {
  /**
   * Optional lifecycle callbacks, where null means none; only their presence, not their identity,
   * enters equals and hashCode.
   */
  private OnModelBoundListener<CancellationReasonModel_, CancellationReasonHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CancellationReasonModel_, CancellationReasonHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CancellationReasonModel_, CancellationReasonHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CancellationReasonModel_, CancellationReasonHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded for later validation is the state at the
    // moment of adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CancellationReasonHolder object, final int position) {
    // Compares the model against what addWithDebugValidation recorded, and the message separates a
    // change made before binding from one made inside the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CancellationReasonHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener has run, so a listener that changes the model while binding
    // is reported with this second message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CancellationReasonModel_ onBind(OnModelBoundListener<CancellationReasonModel_, CancellationReasonHolder> listener) {
    // onMutation() precedes the assignment, as in every setter here, so a rejected change leaves
    // the field untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CancellationReasonHolder object) {
    // The base unbind runs first and the unbound listener after it, the reverse of the visibility
    // callbacks below, where the listener runs before the base handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CancellationReasonModel_ onUnbind(OnModelUnboundListener<CancellationReasonModel_, CancellationReasonHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CancellationReasonHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CancellationReasonModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CancellationReasonModel_, CancellationReasonHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CancellationReasonHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CancellationReasonModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CancellationReasonModel_, CancellationReasonHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CancellationReasonModel_ cancellationReason(CancellationReason cancellationReason) {
    onMutation();
    this.cancellationReason = cancellationReason;
    return this;
  }

  public CancellationReason cancellationReason() {
    return cancellationReason;
  }

  @Override
  public CancellationReasonModel_ isChecked(boolean isChecked) {
    onMutation();
    // The checked state is stored through the base class setter rather than a field here, and
    // equals, hashCode and toString read it back through isChecked().
    super.setChecked(isChecked);
    return this;
  }

  @Override
  public CancellationReasonModel_ listener(CancellationReasonModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public CancellationReasonModel.Listener listener() {
    return listener;
  }

  /**
   * Each id overload forwards to EpoxyModel and only narrows the return type for chaining; since
   * they all set the same id, the last call wins.
   */
  @Override
  public CancellationReasonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CancellationReasonModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CancellationReasonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CancellationReasonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CancellationReasonModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CancellationReasonModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CancellationReasonModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CancellationReasonModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CancellationReasonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CancellationReasonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CancellationReasonModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CancellationReasonHolder createNewHolder(ViewParent parent) {
    // The parent is unused, and a new empty holder is returned on each call.
    return new CancellationReasonHolder();
  }

  @Override
  public CancellationReasonModel_ reset() {
    // Puts every field back to its default: the lifecycle listeners, the reason and the Listener
    // become null and checked becomes false, and then the base model resets its own state, so the
    // model can be configured again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.cancellationReason = null;
    super.setChecked(false);
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type check requires CancellationReasonModel_, so a plain CancellationReasonModel
    // instance never equals this one.
    if (!(o instanceof CancellationReasonModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CancellationReasonModel_ that = (CancellationReasonModel_) o;
    // Two models whose bound listeners are different but both non-null compare equal, so passing a
    // new lambda on each build does not by itself make Epoxy treat the row as changed.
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
    // Compares reasons safely when either is null: two nulls are equal, a single null is not, and
    // otherwise CancellationReason.equals decides.
    if (cancellationReason != null ? !cancellationReason.equals(that.cancellationReason) : that.cancellationReason != null) {
      return false;
    }
    if (isChecked() != that.isChecked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is folded in as 31 * result + term in int arithmetic, which wraps on overflow. The
    // checked flag is the last term, so two models differing only in it hash exactly 1 apart
    // modulo 2^32. The bound-listener bit, five steps earlier, adds 31^5 = 28629151.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cancellationReason != null ? cancellationReason.hashCode() : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The row's Listener is printed here even though equals and hashCode ignore it, and the base
    // model's text follows the closing brace.
    return "CancellationReasonModel_{" +
        "cancellationReason=" + cancellationReason +
        ", isChecked=" + isChecked() +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
