/*
 * Ties the exit-button row model to an optional row Listener and to bind, unbind and visibility
 * callbacks, and runs them from the Epoxy lifecycle hooks. A model is set up through chained
 * setters and then added to a controller through addTo, which records its state. handlePreBind and
 * handlePostBind then check the model against that recorded state. The callbacks fire from
 * handlePostBind, unbind and the two visibility hooks. equals and hashCode count each callback and
 * the listener only by whether it is set, so models rebuilt with fresh lambdas still compare
 * equal.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for the exit button row; every setter calls onMutation() first so a change after the
 * model is added to a controller is caught by the validation hooks.
 */
public class ExitButtonViewHolder_ extends ExitButtonViewHolder
    implements GeneratedModel<ExitButtonViewHolder.ViewHolder>, ExitButtonViewHolderBuilder {
  /**
   * Runs after each bind; null means no callback. For this field and the three below, only whether
   * it is set affects equals and hashCode.
   */
  private OnModelBoundListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> onModelBoundListener;
  private OnModelUnboundListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first. addWithDebugValidation then links the model to this controller
    // and captures the state that the later checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ExitButtonViewHolder.ViewHolder holder,
      final int position) {
    // Runs before the view is bound and reports a change if the model's hashCode no longer matches
    // the value captured at addTo, which catches edits made after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ExitButtonViewHolder.ViewHolder object, int position) {
    // The bound callback runs before the second check, so a callback that edits the model during
    // binding is caught by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ExitButtonViewHolder_ onBind(
      OnModelBoundListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ExitButtonViewHolder.ViewHolder holder) {
    // The base unbind runs before the unbound callback. The visibility hooks below use the reverse
    // order and call their callback first.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ExitButtonViewHolder_ onUnbind(
      OnModelUnboundListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ExitButtonViewHolder.ViewHolder holder) {
    // The callback sees the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ExitButtonViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ExitButtonViewHolder.ViewHolder holder) {
    // Passes the visible fractions and pixel sizes to the callback in the callback's own parameter
    // order, then hands them to the base model.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ExitButtonViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ExitButtonViewHolder_ listener(ExitButtonViewHolder.Listener listener) {
    // The mutation check runs before the listener field is written, so a change to a model that is
    // already in a controller is flagged and not applied silently.
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Reads the field only; there is no mutation check on reads.
   */
  public ExitButtonViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public ExitButtonViewHolder_ id(long id) {
    // This override and the other id, layout, span, show and hide overrides only narrow the return
    // type to this class so chains keep it; any checks stay in the base methods.
    super.id(id);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ExitButtonViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExitButtonViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ExitButtonViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is ignored; each call returns a new ViewHolder made with its no-argument
    // constructor.
    return new ExitButtonViewHolder.ViewHolder();
  }

  @Override
  public ExitButtonViewHolder_ reset() {
    // Clears every field this class adds before the base reset, so afterwards none of them affects
    // equals, hashCode or the lifecycle hooks.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExitButtonViewHolder_)) {
      return false;
    }
    // Any difference the base class finds ends the comparison; the remaining checks only look at
    // which callbacks are set.
    if (!super.equals(o)) {
      return false;
    }
    ExitButtonViewHolder_ that = (ExitButtonViewHolder_) o;
    // Compares presence only: two different non-null callbacks count as equal, so swapping one
    // lambda for another does not make the models differ.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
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
    // Each callback adds 1 if set and 0 if not, matching equals. For example, with base hash h and
    // only the listener set, the result is h*31^5 + 1 = h*28629151 + 1, and int overflow wraps.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener with its own toString, then appends the base model's string.
    return "ExitButtonViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }
}
