/*
 * Epoxy list model for a choose-all row that adds change validation, listener hooks and a
 * chainable setter API on top of ChooseAllViewholder. Setters call onMutation before writing
 * state, and addTo registers debug validation, so handlePreBind and handlePostBind can detect a
 * model that was altered after it was added to an EpoxyController. Bound, unbound and visibility
 * callbacks are kept in four private fields and fired around the base-class logic. equals and
 * hashCode drive Epoxy's diffing: they compare listeners only by presence and the chosen flag by
 * value. reset clears the listeners and the chosen flag before delegating to the base reset.
 */
package by.zalrezo.re.filter.ui.location.adapter.viewholder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model class generated for {@link
 * by.zalrezo.re.filter.ui.location.adapter.viewholder.ChooseAllViewholder}
 */
public class ChooseAllViewholder_ extends ChooseAllViewholder implements GeneratedModel<ChooseAllViewholder.ViewHolder>, ChooseAllViewholderBuilder {
  /**
   * Fired from handlePostBind after the base bind; null means no callback.
   */
  private OnModelBoundListener<ChooseAllViewholder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChooseAllViewholder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChooseAllViewholder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChooseAllViewholder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo runs first so the model is attached before debug validation records its state,
   * which the later validate calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewHolder holder, final int position) {
    // Fails when the model's hashCode no longer matches the value recorded in addTo, so a setter
    // run between adding and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewHolder holder, int position) {
    // The bound listener runs before the second validation, so a listener that mutates the model
    // is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChooseAllViewholder_ onBind(
      OnModelBoundListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener) {
    // onMutation comes before the write, so a model that is already added is checked before its
    // state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder holder) {
    // The base unbind runs before the unbound listener, which is the reverse of the order used in
    // the two visibility callbacks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChooseAllViewholder_ onUnbind(
      OnModelUnboundListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder holder) {
    // The listener fires before the base implementation, here and in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ChooseAllViewholder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ChooseAllViewholder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChooseAllViewholder_ listener(ChooseAllViewholder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * This is a plain getter with no onMutation call, because reading leaves unchanged the state
   * that hashCode covers.
   */
  public ChooseAllViewholder.Listener listener() {
    return listener;
  }

  @Override
  public ChooseAllViewholder_ isChosen(boolean isChosen) {
    onMutation();
    // The chosen flag lives in the base class and is written through setChosen, so this model
    // holds no copy of it.
    super.setChosen(isChosen);
    return this;
  }

  @Override
  public boolean isChosen() {
    return super.isChosen();
  }

  @Override
  public ChooseAllViewholder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChooseAllViewholder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChooseAllViewholder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChooseAllViewholder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChooseAllViewholder_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ChooseAllViewholder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChooseAllViewholder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChooseAllViewholder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChooseAllViewholder_ show() {
    super.show();
    return this;
  }

  @Override
  public ChooseAllViewholder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChooseAllViewholder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; every call returns a new, empty ViewHolder.
    return new ViewHolder();
  }

  @Override
  public ChooseAllViewholder_ reset() {
    // Returns the listener fields to null and the chosen flag to false before super.reset handles
    // the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    super.setChosen(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChooseAllViewholder_)) return false;
    if (!super.equals(o)) return false;
    ChooseAllViewholder_ that = (ChooseAllViewholder_) o;
    // Listeners count only as set or unset, so two models with different non-null listeners
    // compare equal, and replacing only a lambda does not make the diff treat the row as changed.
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
    // The chosen flag is compared by value, so toggling it makes the two models differ.
    if (isChosen() != that.isChosen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with a base hash of 0, a listener set and the row chosen, the four callback terms
    // keep the result at 0, the listener term gives 1, and the chosen term gives 1*31+1 = 32.
    // Unchosen, the result is 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    result = 31 * result + (isChosen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints this model's two fields, then appends the base description.
    return "ChooseAllViewholder_{"
        + "listener=" + listener
        + ", isChosen=" + isChosen()
        + "}"
        + super.toString();
  }
}
