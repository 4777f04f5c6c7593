/*
 * An Epoxy model for a filter range row that also serves as its own fluent builder, so every
 * setter returns this same instance for chaining. Setters for the row data and the four optional
 * callbacks call onMutation before writing a field, and Epoxy's debug validation uses that hook to
 * report changes made after the model was added. Bind, unbind and visibility events are passed on
 * to whichever callbacks are set. equals and hashCode compare the filter item by value but the
 * listeners only by whether they are set, and Epoxy's diffing relies on that comparison.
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

public class FilterRangeViewHolder_ extends FilterRangeViewHolder
    implements GeneratedModel<FilterRangeViewHolder.ViewHolder>, FilterRangeViewHolderBuilder {
  /**
   * Optional callback for binding; null means none is registered, and each of the four callback
   * fields is checked for null before it is called.
   */
  private OnModelBoundListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The base class adds the model first, then addWithDebugValidation records its state so that the
   * later validateStateHasNotChangedSinceAdded checks have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails if a setter changed the model after it was added; position is
   * used only in the error report.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FilterRangeViewHolder.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the check, so a change made by the callback or by bind itself
   * is reported with this message.
   */
  @Override
  public void handlePostBind(final FilterRangeViewHolder.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterRangeViewHolder_ onBind(
      OnModelBoundListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first and the callback runs after it, which is the opposite order from
   * the two visibility handlers below.
   */
  @Override
  public void unbind(FilterRangeViewHolder.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FilterRangeViewHolder_ onUnbind(
      OnModelUnboundListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The callback runs before the base handler.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FilterRangeViewHolder.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilterRangeViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FilterRangeViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FilterRangeViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterRangeViewHolder_, FilterRangeViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * onMutation must come before the assignment so that a change made after the model was added is
   * caught before the field is overwritten.
   */
  @Override
  public FilterRangeViewHolder_ filterItem(FilterItem.Range filterItem) {
    onMutation();
    this.filterItem = filterItem;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading does not change the model's state.
   */
  public FilterItem.Range filterItem() {
    return filterItem;
  }

  @Override
  public FilterRangeViewHolder_ listener(FilterRangeViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public FilterRangeViewHolder.Listener listener() {
    return listener;
  }

  /**
   * The id, layout, span and show/hide overrides only call super and narrow the return type, so
   * chained calls keep this model's type.
   */
  @Override
  public FilterRangeViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ id(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterRangeViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterRangeViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * parent is not used; each call returns a new, empty holder that Epoxy fills when the view is
   * created.
   */
  @Override
  public FilterRangeViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    return new FilterRangeViewHolder.ViewHolder();
  }

  /**
   * Clears every field this class owns, then calls super.reset for the base state, so a reused
   * instance starts without old callbacks or data.
   */
  @Override
  public FilterRangeViewHolder_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.filterItem = null;
    this.listener = null;
    super.reset();
    return this;
  }

  /**
   * Two models that differ only in which non-null listener they hold are equal, so swapping one
   * listener for another does not count as a model change in diffing.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FilterRangeViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FilterRangeViewHolder_ that = (FilterRangeViewHolder_) o;
    // Callbacks are compared only by whether they are present, because lambda instances would
    // rarely be equal.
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
    // Null-safe value comparison: the models are equal when both items are null or when
    // filterItem.equals returns true.
    if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals by hashing only the presence of listeners. For example, with all four callbacks
   * null, filterItem null and listener set, the result is super.hashCode() * 31^6 + 1, with int
   * overflow wrapping.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (filterItem != null ? filterItem.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  /**
   * Lists only the filter item and listener, followed by the base class's own string.
   */
  @Override
  public String toString() {
    return "FilterRangeViewHolder_{" +
        "filterItem=" + filterItem +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
