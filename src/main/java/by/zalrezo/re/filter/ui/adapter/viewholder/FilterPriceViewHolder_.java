/*
 * Epoxy model for a range-input filter row that adds chained setters, four optional lifecycle
 * listeners and Epoxy's debug checks on top of FilterPriceViewHolder. Each setter calls onMutation
 * before writing a field, so Epoxy can flag a change made after the model was added to a
 * controller. addTo lets Epoxy record the model's state, and the bind hooks compare hashCode
 * against that record before and after binding. Because equals and hashCode see each listener only
 * as present or absent, and see the price item through its own equals, these are the values that
 * diffing and validation react to. reset clears every field so the instance can be built again.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import android.view.ViewParent;
import by.zalrezo.re.filter.ui.data.FilterItem;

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
 */
public class FilterPriceViewHolder_ extends FilterPriceViewHolder implements GeneratedModel<FilterPriceViewHolder.ViewHolder>, FilterPriceViewHolderBuilder {
  /**
   * Optional callbacks set through the builder methods, where null means no callback. Only whether
   * each one is null feeds equals and hashCode, never which object it is.
   */
  private OnModelBoundListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FilterPriceViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so Epoxy can record this model's state once it is attached to the
    // controller, for the bind-time checks below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final FilterPriceViewHolder.ViewHolder holder, final int position) {
    // Runs before binding: if the model's hashCode no longer matches the state recorded in addTo,
    // Epoxy reports it with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FilterPriceViewHolder.ViewHolder holder, int position) {
    // The bound listener runs before the check, so a listener that changes the model inside its
    // callback is also caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public FilterPriceViewHolder_ onBind(
      OnModelBoundListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener) {
    // Called before the write, so that a change to a model already added to a controller is
    // reported rather than silently missed by the diff.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final FilterPriceViewHolder.ViewHolder holder) {
    // The base unbind finishes its own work before the user callback sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public FilterPriceViewHolder_ onUnbind(
      OnModelUnboundListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final FilterPriceViewHolder.ViewHolder holder) {
    // The user callback runs before the base class handler. With no callback registered, only the
    // base handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {

      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Register a listener that will be called when this model visibility state is changed.
   */
  @Override
  public FilterPriceViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FilterPriceViewHolder.ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {

      // Same order as the state callback: listener first, then the base class, which gets the same
      // four measurements unchanged.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   */
  @Override
  public FilterPriceViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterPriceViewHolder_, FilterPriceViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterPriceViewHolder_ filterItem(FilterItem.Price filterItem) {
    // Replacing the inherited price item counts as a real change, because equals and hashCode
    // compare filterItem by content.
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  public FilterItem.Price filterItem() {
        return filterItem;
  }

  @Override
  public FilterPriceViewHolder_ listener(FilterPriceViewHolder.Listener listener) {
    // Swapping one non-null listener for another leaves equals and hashCode unchanged, since only
    // null-ness is compared. Such a swap alone is invisible to diffing and validation.
    onMutation();
    this.listener = listener;
    return this;
  }

  public FilterPriceViewHolder.Listener listener() {
        return listener;
  }

  @Override
  public FilterPriceViewHolder_ id(long id) {
    // The id overloads only delegate to the base model and narrow the return type, so chained
    // calls keep this class.
    super.id(id);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ show() {
    // show, show(boolean) and hide delegate visibility to the base model and return this for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public FilterPriceViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterPriceViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FilterPriceViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used, and each call returns a fresh holder that holds nothing from this
    // model.
    return new FilterPriceViewHolder.ViewHolder();
  }

  @Override
  public FilterPriceViewHolder_ reset() {
    // Listeners and both inherited properties are cleared before the base reset, so a reused
    // instance carries none of them into its next build.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.filterItem = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FilterPriceViewHolder_)) return false;
    // super.equals first compares the base model's state. The checks below only add this class's
    // fields.
    if (!super.equals(o)) return false;
    FilterPriceViewHolder_ that = (FilterPriceViewHolder_) o;
    // Listeners match when both are null or both are set, so two models with different non-null
    // callbacks still compare equal.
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
    // The price item is the only value compared by content, and two null items count as equal.
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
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
    // Mirrors equals, where each listener adds only 0 or 1. With super hash h, a set bound
    // listener and no unbound listener give 31*(31*h + 1) after two steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the two properties but not the listeners, then appends the base model's own text.
    return "FilterPriceViewHolder_{"
        + "filterItem=" + filterItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
