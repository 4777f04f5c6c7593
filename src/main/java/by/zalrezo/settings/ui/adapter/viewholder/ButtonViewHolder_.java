/*
 * Wraps ButtonViewHolder as a chainable Epoxy model whose setters for the button item, its
 * listener, ids, layout and visibility each return the same instance, so a controller can
 * configure it in one expression. Each setter that writes a field here calls onMutation() first.
 * Binding is bracketed by validateStateHasNotChangedSinceAdded checks, so a change made after
 * addTo is reported with the item's position. Four optional callbacks are stored in fields and
 * fired around the superclass hooks. equals and hashCode compare button and listener by value but
 * the callbacks only by whether they are set, which decides when Epoxy treats two builds of the
 * list as the same item.
 */
package by.zalrezo.settings.ui.adapter.viewholder;

import by.zalrezo.settings.ui.data.SettingsFormItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ButtonViewHolder_ extends ButtonViewHolder implements GeneratedModel<ButtonViewHolder.ViewHolder>, ButtonViewHolderBuilder {
  /**
   * Each of the four callback fields stays null until its matching on... setter runs; while null,
   * the hook below only does the superclass work.
   */
  private OnModelBoundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ButtonViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then registers it with the
    // controller so the bind-time checks below can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ButtonViewHolder.ViewHolder object,
      final int position) {
    // Runs before the view is bound: if the model differs from how it was when added, the check
    // reports this message together with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ButtonViewHolder.ViewHolder holder, final int position) {
    // The bound listener runs before the check, so a change made inside the listener or elsewhere
    // during the bind is still caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ButtonViewHolder_ onBind(
      OnModelBoundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener) {
    // onMutation() comes before the write so the base model is told of the change while the old
    // value is still in place; every field setter in this class keeps that order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ButtonViewHolder.ViewHolder holder) {
    // The superclass unbinds first and the unbound listener runs after it, which is the reverse of
    // the visibility hooks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ButtonViewHolder_ onUnbind(
      OnModelUnboundListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ButtonViewHolder.ViewHolder holder) {
    // The listener gets the raw visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ButtonViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ButtonViewHolder.ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Percentages and pixel sizes are passed to the listener unchanged, then to the superclass.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ButtonViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ButtonViewHolder_, ButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ButtonViewHolder_ button(SettingsFormItem.Button button) {
    // button takes part in equals and hashCode, so setting an unequal Button makes this model
    // count as changed.
    onMutation();
    this.button = button;
    return this;
  }

  public SettingsFormItem.Button button() {
    return button;
  }

  @Override
  public ButtonViewHolder_ listener(ButtonViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ButtonViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public ButtonViewHolder_ id(long id) {
    // Every id overload only forwards to the superclass and narrows the return type, so a chain
    // can go on to button() or listener() afterwards.
    super.id(id);
    return this;
  }

  @Override
  public ButtonViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ButtonViewHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ButtonViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ButtonViewHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ButtonViewHolder_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ButtonViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ButtonViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public ButtonViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ButtonViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ButtonViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ButtonViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent argument is ignored; each call yields a fresh ViewHolder.
    return new ButtonViewHolder.ViewHolder();
  }

  @Override
  public ButtonViewHolder_ reset() {
    // Clears every field this class adds before the superclass resets its own state, leaving the
    // instance as if newly built.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.button = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ButtonViewHolder_)) return false;
    if (!super.equals(o)) return false;
    ButtonViewHolder_ that = (ButtonViewHolder_) o;
    // Callbacks compare by presence only: two models with different non-null bound listeners are
    // equal, while one with a listener and one without are not.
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
    // button and listener use their own equals, and null matches only null.
    if (button != null ? !button.equals(that.button) : that.button != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 at its step; with a superclass hash of 0, only the bound listener
    // set and button and listener null, the steps give 1, 31, 961, 29791, 923521 and finally
    // 28629151.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (button != null ? button.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints button and listener but none of the callbacks, then appends the superclass text.
    return "ButtonViewHolder_{"
        + "button=" + button
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
