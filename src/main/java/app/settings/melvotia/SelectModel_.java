/*
 * Epoxy model for a select row that layers chainable setters and state validation over
 * SelectModel. Setters report a mutation through onMutation before storing the item or listener.
 * addTo takes a state snapshot that the pre- and post-bind hooks compare against. equals and
 * hashCode support Epoxy's diffing, and the other overrides delegate to the superclass and return
 * this.
 */
package app.settings.melvotia;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import melvotia.MelvoTiaItem;

public class SelectModel_ extends SelectModel
    implements GeneratedModel<SelectModel.SelectViewHolder>, SelectModelBuilder {

  /**
   * The state snapshot for debug validation is taken only after the model has been added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The holder is created without looking at the parent view.
   */
  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public SelectModel.SelectViewHolder createNewHolder(ViewParent parent) {
    return new SelectModel.SelectViewHolder();
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void handlePostBind(SelectModel.SelectViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Reports a change made after addTo but before binding, using a message that names that window.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SelectModel.SelectViewHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls onMutation first so Epoxy can refuse a change to a model already in a controller.
   */
  @Override
  public SelectModel_ item(@NonNull MelvoTiaItem.Select item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public SelectModel_ listener(
      @NonNull SelectModel.SelectListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Only the presence of a listener matters, so swapping one non-null listener for another leaves
   * the models equal. The item is compared by its own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectModel_)) return false;
    if (!super.equals(o)) return false;
    SelectModel_ that = (SelectModel_) o;
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals by hashing the listener as 1 or 0. Example with a superclass hash of 0, a
   * listener and no item: 0*923521 = 0, then 31*0+1 = 1, then 31*1+0 = 31.
   */
  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectViewHolder_{"
        + "listener=" + listener
        + ", item=" + item
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(SelectModel.SelectViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SelectModel.SelectViewHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectModel.SelectViewHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Nulls the item and listener before super.reset, so nothing set earlier survives the reset.
   */
  @Override
  public SelectModel_ reset() {
    listener = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public SelectModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SelectModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Goes to the superclass id so that the id(CharSequence) override, which calls withId, ends here
   * instead of recursing.
   */
  @Override
  public SelectModel_ withId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectModel_ id(@Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public SelectModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeyValue) {
    super.id(key, otherKeyValue);
    return this;
  }

  @Override
  public SelectModel_ id(@Nullable Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    return withId(id);
  }

  @Override
  public SelectModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
