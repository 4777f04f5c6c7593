/*
 * Wraps CancellationReasonTextInputModel so a controller can place the free-text cancellation
 * reason row. Besides Epoxy's common lifecycle and visibility listeners, the only thing it holds
 * is the Listener that receives the reason text. Setters call onMutation() before assigning, addTo
 * records the model for debug validation, and the pre- and post-bind checks report any change made
 * since. equals and hashCode look only at whether each lifecycle listener is set, so two rows with
 * different text listeners compare equal and Epoxy sees no change between them.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model;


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
 * Generated Epoxy model for CancellationReasonTextInputModel. Setters call onMutation, so the model must not be changed once
 * added to a controller.
 */
public class CancellationReasonTextInputModel_ extends CancellationReasonTextInputModel implements GeneratedModel<CancellationReasonTextInputHolder>, CancellationReasonTextInputModelBuilder {
  /**
   * Optional lifecycle callbacks, where null means none; equals and hashCode see only whether each
   * one is set.
   */
  private OnModelBoundListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo, so the recorded state is the one the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CancellationReasonTextInputHolder object, final int position) {
    // The message marks a change made between adding and binding, as opposed to the one in
    // handlePostBind that marks a change made during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CancellationReasonTextInputHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that alters the model during binding is what
    // this check catches.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CancellationReasonTextInputModel_ onBind(OnModelBoundListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener) {
    // As in every setter here, onMutation() comes before the write, so a rejected change never
    // reaches the field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CancellationReasonTextInputHolder object) {
    // The base unbind runs before the unbound listener, the opposite of the visibility callbacks,
    // where the listener runs first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CancellationReasonTextInputModel_ onUnbind(OnModelUnboundListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CancellationReasonTextInputHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CancellationReasonTextInputModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CancellationReasonTextInputHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CancellationReasonTextInputModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CancellationReasonTextInputModel_, CancellationReasonTextInputHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ listener(CancellationReasonTextInputModel.Listener listener) {
    onMutation();
    // CancellationReasonTextInputHolder.bind takes a listener of this type and calls its
    // onReasonChanged with the whole text on each edit; this one takes no part in equals or
    // hashCode.
    this.listener = listener;
    return this;
  }

  public CancellationReasonTextInputModel.Listener listener() {
    return listener;
  }

  /**
   * The id overloads forward to EpoxyModel and only narrow the return type for chaining; they
   * share one id, so the last call wins.
   */
  @Override
  public CancellationReasonTextInputModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CancellationReasonTextInputModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CancellationReasonTextInputHolder createNewHolder(ViewParent parent) {
    // The parent is unused, and each call returns a new empty holder.
    return new CancellationReasonTextInputHolder();
  }

  @Override
  public CancellationReasonTextInputModel_ reset() {
    // Besides the four lifecycle listeners, the text Listener is the only state of this model to
    // clear before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Requires CancellationReasonTextInputModel_, so a plain CancellationReasonTextInputModel
    // never matches.
    if (!(o instanceof CancellationReasonTextInputModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CancellationReasonTextInputModel_ that = (CancellationReasonTextInputModel_) o;
    // Different but non-null listeners on the two models still compare equal; only the presence of
    // each listener matters.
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
    // With four terms after the base hash h, the result is 31^4·h plus 29791 if the bound listener
    // is set, 961 for unbound, 31 for visibility state and 1 for visibility, all in wrapping int
    // arithmetic. The four presence bits therefore give 16 distinct offsets.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed even though it is ignored by equals and hashCode, and the base
    // model's text follows.
    return "CancellationReasonTextInputModel_{" +
        "listener=" + listener +
        "}" + super.toString();
  }
}
