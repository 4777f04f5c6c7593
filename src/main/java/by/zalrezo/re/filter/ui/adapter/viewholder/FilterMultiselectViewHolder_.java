/*
 * Epoxy list model for a multiselect filter row. It stores the row's filter item, its callback and
 * up to four optional lifecycle listeners, and exposes chainable setters for them. Each setter
 * calls onMutation before writing, and addTo plus the pre- and post-bind hooks check that the
 * model's state has not changed since it was added. The model must therefore be fully configured
 * before it goes into a controller. Bind, unbind and visibility events are passed on to the stored
 * listeners, and equals and hashCode decide when Epoxy treats the row as changed.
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
 * @see FilterMultiselectViewHolder
 */
public class FilterMultiselectViewHolder_ extends FilterMultiselectViewHolder implements GeneratedModel<FilterMultiselectViewHolder.ViewHolder>, FilterMultiselectViewHolderBuilder {
  /**
   * Optional hooks set through onBind, onUnbind and the two visibility setters. Null means no
   * hook, and only whether each is set takes part in equals and hashCode.
   */
  private OnModelBoundListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FilterMultiselectViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so Epoxy's debug validation can use the state at
    // add time as the baseline for the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FilterMultiselectViewHolder.ViewHolder dataBinding, final int position) {
    // Fails if a field that feeds hashCode was changed after addTo, for example filterItem being
    // replaced with an unequal item.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FilterMultiselectViewHolder.ViewHolder object, int position) {
    // The bound listener runs here, after the bind itself, and the check that follows it also
    // catches a listener that mutates the model during its callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterMultiselectViewHolder_ onBind(
      OnModelBoundListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener) {
    // onMutation lets Epoxy reject a change to a model that is already added to a controller,
    // which is why each setter calls it before writing its field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FilterMultiselectViewHolder.ViewHolder object) {
    // The unbound listener is told only after the parent's unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FilterMultiselectViewHolder_ onUnbind(
      OnModelUnboundListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FilterMultiselectViewHolder.ViewHolder object) {
    // Unlike unbind, the listener is told first and the parent's handling runs afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilterMultiselectViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FilterMultiselectViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FilterMultiselectViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterMultiselectViewHolder_, FilterMultiselectViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ filterItem(FilterItem.Multiselect filterItem) {
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  /**
   * Plain getter. It does not call onMutation, so reading remains allowed after the model is
   * added.
   */
  public FilterItem.Multiselect filterItem() {
    return this.filterItem;
  }

  @Override
  public FilterMultiselectViewHolder_ listener(FilterMultiselectViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public FilterMultiselectViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public FilterMultiselectViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterMultiselectViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FilterMultiselectViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used, and each call makes a fresh holder.
    return new ViewHolder();
  }

  @Override
  public FilterMultiselectViewHolder_ reset() {
    // All listeners and data are cleared before the parent reset, so a reused model starts with no
    // stale callbacks or filter data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    filterItem = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Rejects any object of another model type, then lets the parent compare its own fields before
    // this class's fields are checked.
    if (!(o instanceof FilterMultiselectViewHolder_)) return false;
    if (!super.equals(o)) return false;
    FilterMultiselectViewHolder_ that = (FilterMultiselectViewHolder_) o;
    // Listeners count only by whether they are set. Two models holding different non-null listener
    // objects are still equal, so swapping in a new listener alone does not make Epoxy see a
    // change.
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
    // filterItem is the only field compared by value, and a null here matches only a null there.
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
    // Mirrors equals: each step multiplies by 31 and adds 1 or 0 for a listener, or adds
    // filterItem's own hash. With parent hash h, no lifecycle listeners, a null filterItem and
    // listener set, the result is 31^6·h + 1 in wrapping int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints filterItem and listener ahead of the parent's text and leaves out the four lifecycle
    // listeners.
    return "FilterMultiselectViewHolder_{"
        + "filterItem=" + filterItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
