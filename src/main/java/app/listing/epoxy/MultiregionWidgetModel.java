/*
 * Adapts MultiRegionModel to Epoxy with three pieces of state: a DisplayView, a
 * ListingItem.MultiregionWidgetItem and a listener. Each builder setter calls onMutation, writes
 * its field and returns this for chaining. The id and visibility overloads defer to the parent.
 * Unlike the footer and map models, this model compares the listener with equals and hashes it
 * with hashCode, so a different listener instance can make two otherwise equal models differ.
 * addTo captures the state that handlePreBind and handlePostBind later verify.
 */
package app.listing.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.data.DisplayView;
import by.zalrezo.re.listing.ui.data.ListingItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MultiregionWidgetModel extends MultiRegionModel implements GeneratedModel<MultiRegionModel.MultiRegionHolder>, MultiregionWidgetModelBuilder {

  @Override
  public MultiregionWidgetModel hide() {
    super.hide();
    return this;
  }

  @Override
  public MultiregionWidgetModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MultiregionWidgetModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * The builder declares id rather than idText, so this override satisfies it directly and no
   * idText bridge is needed.
   */
  @Override
  public MultiregionWidgetModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MultiregionWidgetModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MultiregionWidgetModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MultiregionWidgetModel id(@Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public MultiregionWidgetModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MultiregionWidgetModel listener(@NonNull MultiRegionModel.MultiRegionListener listener) {
    // onMutation runs before the write so Epoxy's validation can report changes to a model already
    // in a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public MultiregionWidgetModel multiRegionItem(
      @NonNull ListingItem.MultiregionWidgetItem multiregionItem) {
    onMutation();
    this.multiregionItem = multiregionItem;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MultiRegionModel.MultiRegionHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MultiregionWidgetModel reset() {
    // Clears all three fields before super.reset; reset itself does not call onMutation.
    displayView = null;
    multiregionItem = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public MultiregionWidgetModel show() {
    super.show();
    return this;
  }

  @Override
  public MultiregionWidgetModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MultiregionWidgetModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(MultiRegionModel.MultiRegionHolder object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo, once the model belongs to the controller, so the captured state
    // matches the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MultiregionWidgetModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MultiregionWidgetModel that = (MultiregionWidgetModel) o;
    if (displayView != null ? !displayView.equals(that.displayView) : that.displayView != null) {
      return false;
    }
    if (multiregionItem != null ? !multiregionItem.equals(that.multiregionItem) : that.multiregionItem != null) {
      return false;
    }
    // Full equals on the listener: two separately created listener objects that do not override
    // equals compare unequal, and Epoxy then treats the model as changed.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example with every field null and a parent hash of 1: 28629151, then 887503681, then
    // 27512614111, which wraps in int arithmetic to 1742810335.
    result = 28629151 * result + (displayView != null ? displayView.hashCode() : 0);
    result = 31 * result + (multiregionItem != null ? multiregionItem.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiregionWidgetViewHolder_{"
        + "displayView=" + displayView
        + ", multiregionItem=" + multiregionItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MultiRegionModel.MultiRegionHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MultiRegionModel.MultiRegionHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder; the parent view is not used.
    return new MultiRegionModel.MultiRegionHolder();
  }

  @Override
  public MultiregionWidgetModel displayView(@NonNull DisplayView displayView) {
    onMutation();
    this.displayView = displayView;
    return this;
  }

  @Override
  public void handlePostBind(MultiRegionModel.MultiRegionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MultiRegionModel.MultiRegionHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

}
