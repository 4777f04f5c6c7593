/*
 * Wraps FilterCategoryViewHolder as an Epoxy model, with chainable setters for its listener, its
 * FilterItem.Category and four lifecycle callbacks. Each setter calls onMutation before storing
 * its value, and addTo registers the model through addWithDebugValidation; handlePreBind and
 * handlePostBind later check that the model state has not changed since then. equals and hashCode
 * see the callbacks and the listener only as present or absent, but compare filterItem by value,
 * so they decide when Epoxy treats two models as the same. The callback fields are read during
 * bind, unbind and visibility events, and reset nulls them with the rest of the state.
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

public class FilterCategoryViewHolder_ extends FilterCategoryViewHolder implements GeneratedModel<FilterCategoryViewHolder.ViewHolder>, FilterCategoryViewHolderBuilder {
  /**
   * Optional callbacks, each set through its chainable setter, null when not set, and checked for
   * null before every call.
   */
  private OnModelBoundListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FilterCategoryViewHolder_() {
    super();
  }


  @Override
  public void addTo(EpoxyController epoxyController) {
    // The base addTo runs first so the model is registered with the controller before
    // addWithDebugValidation records the state that later binds are checked against.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, FilterCategoryViewHolder.ViewHolder object, final int position) {
    // Fails the bind if the model state differs from what was recorded when the model was added,
    // for example if filterItem was replaced after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FilterCategoryViewHolder.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so a callback that changes the model during the bind is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterCategoryViewHolder_ onBind(OnModelBoundListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelBoundListener) {
    // onMutation runs before the field is written, giving the base model a chance to reject a
    // change to a model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(FilterCategoryViewHolder.ViewHolder object) {
    // Unlike bind, the base unbind runs before the unbound callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FilterCategoryViewHolder_ onUnbind(OnModelUnboundListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FilterCategoryViewHolder.ViewHolder object) {
    // The callback sees the new state before the base implementation handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilterCategoryViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, FilterCategoryViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FilterCategoryViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterCategoryViewHolder_, FilterCategoryViewHolder.ViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Only whether a listener is set affects equals and hashCode, so replacing one non-null listener
   * with another does not make the model count as changed.
   */
  @Override
  public FilterCategoryViewHolder_ listener(FilterCategoryViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public FilterCategoryViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public FilterCategoryViewHolder_ filterItem(FilterItem.Category filterItem) {
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  public FilterItem.Category filterItem() {
    return filterItem;
  }

  /**
   * These id overloads only narrow the return type of the base setters so that calls can keep
   * chaining on this class.
   */
  @Override
  public FilterCategoryViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterCategoryViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FilterCategoryViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    return new FilterCategoryViewHolder.ViewHolder();
  }

  @Override
  public FilterCategoryViewHolder_ reset() {
    // Every field, including the callbacks, is cleared before the base reset, leaving the model as
    // if newly constructed.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    filterItem = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterCategoryViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FilterCategoryViewHolder_ that = (FilterCategoryViewHolder_) o;
    // Callbacks and listener are compared only by being null or not: two models with equal
    // filterItem and different non-null listeners are equal.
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
    // filterItem is the only field compared by value, so a change to its contents makes the models
    // unequal.
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds 31 times the running total plus 1 or 0 for presence, or the filterItem hash,
    // so the value follows the same rules as equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle callbacks are left out of the text.
    return "FilterCategoryViewHolder_{"
        + "listener=" + listener
        + ", filterItem=" + filterItem
        + "}"
        + super.toString();
  }
}
