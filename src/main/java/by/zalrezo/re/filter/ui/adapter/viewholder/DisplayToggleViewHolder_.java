/*
 * Concrete Epoxy model for the display toggle row, adding four optional lifecycle callbacks on top
 * of DisplayToggleViewHolder and implementing the builder interface by returning this from every
 * setter. Each setter of a model property calls onMutation first, so changes made after the model
 * has been added can be caught. Epoxy calls handlePreBind before binding and handlePostBind after
 * it, and both check that the state still matches what it was when added. equals and hashCode
 * compare displayView by value but the callbacks and listener only by presence, which decides when
 * Epoxy sees the row as changed.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import android.view.ViewParent;
import by.zalrezo.re.filter.ui.data.DisplayView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DisplayToggleViewHolder_ extends DisplayToggleViewHolder implements GeneratedModel<DisplayToggleViewHolder.ViewHolder>, DisplayToggleViewHolderBuilder {
  /**
   * The four callback fields are null until set through their builder method and are cleared again
   * by reset.
   */
  private OnModelBoundListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DisplayToggleViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then addWithDebugValidation. The bind hooks compare against the
    // state from this point, so no setter may be called after addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DisplayToggleViewHolder.ViewHolder object,
      int position) {
    // A setter call between addTo and binding makes this check report the given message; position
    // identifies the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DisplayToggleViewHolder.ViewHolder object, int position) {
    // The bound callback runs before the second state check, so a callback that changes the model
    // is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DisplayToggleViewHolder_ onBind(
      OnModelBoundListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener) {
    // onMutation runs before the field changes, so a model that must not change is flagged before
    // its state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DisplayToggleViewHolder.ViewHolder object) {
    // The base unbind runs first, so the callback sees the holder after the base class's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DisplayToggleViewHolder_ onUnbind(
      OnModelUnboundListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DisplayToggleViewHolder.ViewHolder object) {
    // Unlike unbind, the callback here runs before the base class method.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DisplayToggleViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DisplayToggleViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The holder moves from last to second place, and the four measurements follow in the order
      // height percent, width percent, height, width.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DisplayToggleViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ displayView(DisplayView displayView) {
    onMutation();
    // A new displayView changes equals and hashCode, so Epoxy treats the row as different on the
    // next diff.
    this.displayView = displayView;
    return this;
  }

  /**
   * The getter does not call onMutation, so reading is allowed at any time.
   */
  public DisplayView displayView() {
    return this.displayView;
  }

  @Override
  public DisplayToggleViewHolder_ listener(DisplayToggleViewHolder.Listener listener) {
    onMutation();
    // Swapping one non-null listener for another leaves equals and hashCode unchanged, so this
    // alone does not mark the row as changed.
    this.listener = listener;
    return this;
  }

  public DisplayToggleViewHolder.Listener listener() {
    return this.listener;
  }

  /**
   * The id overloads only forward to EpoxyModel and narrow the return type so chains keep the
   * concrete model type.
   */
  @Override
  public DisplayToggleViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show and hide likewise only forward and return this.
   */
  @Override
  public DisplayToggleViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DisplayToggleViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DisplayToggleViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    // parent is not used; the holder is created empty.
    return new DisplayToggleViewHolder.ViewHolder();
  }

  @Override
  public DisplayToggleViewHolder_ reset() {
    // Clears all four callbacks, displayView and listener before super.reset, so a reused model
    // starts with nothing set here.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.displayView = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayToggleViewHolder_)) return false;
    // super.equals covers the base model's own fields before the fields of this class are
    // compared.
    if (!super.equals(o)) return false;
    DisplayToggleViewHolder_ that = (DisplayToggleViewHolder_) o;
    // Callbacks count only by presence, so two models with different non-null bound callbacks are
    // still equal.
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
    // displayView is the only field compared by value, and two nulls count as equal.
    if (displayView != null ? !displayView.equals(that.displayView) : that.displayView != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each callback and the listener add 1 if set and 0 if not, and displayView
    // adds its own hash. With base hash h and only onModelBoundListener set, the result is h·31^6
    // + 31^5, with int overflow wrapping silently.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (displayView != null ? displayView.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only displayView and listener, then appends the base model's string.
    return "DisplayToggleViewHolder_{"
        + "displayView=" + displayView
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
