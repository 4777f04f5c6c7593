/*
 * Epoxy model for the locked input row: it extends LockedInputViewHolder and fulfils
 * LockedInputViewHolderBuilder, so each setter records a value, calls onMutation and returns this
 * for chaining. Four optional lifecycle listeners are kept as fields and called from
 * handlePostBind, unbind and the two visibility hooks. Epoxy's state check runs at addTo, before
 * bind and after bind, so a model changed after being added is reported. equals and hashCode
 * compare lockedInput by value but listeners only by whether they are set, which is what Epoxy's
 * diffing sees.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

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
 *
 * A {@link EpoxyModel} which renders {@link LockedInputViewHolder}.
 */
public class LockedInputViewHolder_ extends LockedInputViewHolder implements GeneratedModel<LockedInputViewHolder.ViewHolder>, LockedInputViewHolderBuilder {
  /**
   * Null means no listener; each is set through its builder method and cleared by reset.
   */
  private OnModelBoundListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state once it has been added, giving the later
    // validateStateHasNotChangedSinceAdded calls something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final LockedInputViewHolder.ViewHolder object, final int position) {
    // Runs before binding so that a setter called between addTo and bind is reported with this
    // message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Register a listener callback to be invoked when this model is bound to a view.
   *
   * @param listener The new listener to set, or null to remove the current listener
   */
  @Override
  public LockedInputViewHolder_ onBind(
      OnModelBoundListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> listener) {
    // onMutation comes before the assignment so Epoxy can flag a change to a model that is already
    // added; configure the model before calling addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePostBind(final LockedInputViewHolder.ViewHolder object, int position) {
    // The listener runs only after the bind itself, and the check that follows also catches
    // changes the listener or bind made to this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LockedInputViewHolder.ViewHolder object) {
    // The model's own unbind runs first, so the listener sees the view after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener callback to be invoked when this model is unbound from a view.
   *
   * @param listener The new listener to set, or null to remove the current listener
   */
  @Override
  public LockedInputViewHolder_ onUnbind(
      OnModelUnboundListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LockedInputViewHolder.ViewHolder object) {
    // The registered listener is told first, then the inherited handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener callback to be invoked when the visibility state of this model changes.
   *
   * @param listener The new listener to set, or null to remove the current listener
   */
  @Override
  public LockedInputViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LockedInputViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener callback to be invoked when the visible part of this model's view
   * changes.
   *
   * @param listener The new listener to set, or null to remove the current listener
   */
  @Override
  public LockedInputViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LockedInputViewHolder_ lockedInput(ProfileFormItem.LockedInput lockedInput) {
    // lockedInput is part of equals and hashCode, so giving a model an unequal value makes Epoxy
    // treat it as changed and rebind it.
    onMutation();
    this.lockedInput = lockedInput;
    return this;
  }

  /**
   * Plain getter; unlike the setter it calls no mutation check.
   */
  public ProfileFormItem.LockedInput lockedInput() {
    return this.lockedInput;
  }

  @Override
  public LockedInputViewHolder_ listener(LockedInputViewHolder.Listener listener) {
    // Only whether a listener is set counts in equals, so replacing one non-null listener with
    // another does not register as a change when diffing.
    onMutation();
    this.listener = listener;
    return this;
  }

  public LockedInputViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public LockedInputViewHolder_ id(long id) {
    // Each id overload delegates to the base model and narrows the return type so chaining keeps
    // the generated type.
    super.id(id);
    return this;
  }

  @Override
  public LockedInputViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LockedInputViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LockedInputViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LockedInputViewHolder_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public LockedInputViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LockedInputViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LockedInputViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LockedInputViewHolder_ show() {
    // show and hide delegate the same way, keeping the chain on LockedInputViewHolder_.
    super.show();
    return this;
  }

  @Override
  public LockedInputViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LockedInputViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LockedInputViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // A fresh holder is made for every new view; the parent is not used.
    return new ViewHolder();
  }

  @Override
  public LockedInputViewHolder_ reset() {
    // All generated fields are cleared before the base reset, leaving a blank model that can be
    // configured again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.lockedInput = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Same instance short-circuits; other types and base-class differences fail before any field
    // is looked at.
    if (o == this) return true;
    if (!(o instanceof LockedInputViewHolder_)) return false;
    if (!super.equals(o)) return false;
    LockedInputViewHolder_ that = (LockedInputViewHolder_) o;
    // Listeners compare by presence only: two models both holding some bound listener are equal
    // even if the listeners differ.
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
    // Null equals only null; otherwise equality is decided by lockedInput's own equals.
    if (lockedInput != null ? !lockedInput.equals(that.lockedInput) : that.lockedInput != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, e.g. base hash h with only a bound listener gives
    // 31*h+1 at this step, mirroring the presence test in equals so equal models hash alike.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Uses lockedInput's own hashCode, matching its value comparison in equals.
    _result = 31 * _result + (lockedInput != null ? lockedInput.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints lockedInput and listener, then appends the base model's description.
    return "LockedInputViewHolder_{"
        + "lockedInput=" + lockedInput
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
