package by.zalrezo.favorites.subscriptions.ui.adapter.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for a divider row. It has no data fields, so equality rests only on the base model
 * and on which lifecycle listeners are set.
 */
public class DividerViewHolder_ extends DividerViewHolder implements GeneratedModel<DividerViewHolder.ViewHolder>, DividerViewHolderBuilder {
  private OnModelBoundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DividerViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with debug validation after adding, so later bind checks have a saved state to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, DividerViewHolder.ViewHolder object,
      final int position) {
    // Throws if the model changed after being added and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DividerViewHolder.ViewHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so any mutation it makes is detected.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerViewHolder_ onBind(
      OnModelBoundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> listener) {
    // Reports a change to an already added model before the listener is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerViewHolder.ViewHolder holder) {
    // Base unbind completes before the unbound listener is called.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DividerViewHolder_ onUnbind(
      OnModelUnboundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DividerViewHolder.ViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base handling of the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DividerViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DividerViewHolder.ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards all four visibility values to the listener, then to the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public DividerViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerViewHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerViewHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DividerViewHolder_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DividerViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public DividerViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DividerViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new DividerViewHolder.ViewHolder();
  }

  @Override
  public DividerViewHolder_ reset() {
    // Only listeners need clearing here; with no data fields, super.reset handles the rest.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DividerViewHolder_)) return false;
    if (!super.equals(o)) return false;
    DividerViewHolder_ that = (DividerViewHolder_) o;
    // Presence-only comparison: two models that each have any bound listener count as equal.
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
    int result = super.hashCode();
    // Each listener adds 1 when set or 0 when not, matching the presence rule in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Empty braces, since there are no fields of its own; base model details follow.
    return "DividerViewHolder_{"
        + "}"
        + super.toString();
  }
}
