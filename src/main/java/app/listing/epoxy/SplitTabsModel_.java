/*
 * Holds a split-tabs item and a listener for one Epoxy row. Each setter calls onMutation before
 * writing and returns this, so calls can be chained. addTo records the model's state, and
 * handlePreBind and handlePostBind check it again at bind time. equals and hashCode decide whether
 * a new build of the list rebinds this row.
 */
package app.listing.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the split tabs row (all adverts / new goods). Like the multiregion model, it
 * compares its listener by value.
 */
public class SplitTabsModel_ extends SplitTabsModel implements GeneratedModel<SplitTabsModel.SplitTabsHolder>, SplitTabsModelBuilder {

  /**
   * Returns the subtype so the chain can keep calling this model's own setters.
   */
  @Override
  public SplitTabsModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SplitTabsModel_ splitTabsItem(@NonNull ListingItem.SplitTabs splitTabsItem) {
    // onMutation must run before the write, so that a change made after addTo is caught by the
    // bind-time validation.
    onMutation();
    this.splitTabsItem = splitTabsItem;
    return this;
  }

  @Override
  public SplitTabsModel_ listener(@NonNull SplitTabsModel.SplitTabsListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SplitTabsModel_ reset() {
    // Both fields are cleared before super.reset, leaving a reused model holding neither the old
    // item nor the old callback.
    splitTabsItem = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo; the state it saves is what both bind handlers compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SplitTabsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SplitTabsModel_ that = (SplitTabsModel_) o;
    // Two null items count as equal, and a null item never equals a non-null one.
    if (splitTabsItem != null ? !splitTabsItem.equals(that.splitTabsItem) : that.splitTabsItem != null) {
      return false;
    }
    // If the listener type keeps Object's identity equals, passing a new instance on each build,
    // such as a fresh lambda, makes the models unequal and forces a rebind.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Null fields add 0. For a base hash h, an item hash of 5 and no listener, the result is 31 *
    // (31 * h + 5) = 961h + 155.
    result = 31 * result + (splitTabsItem != null ? splitTabsItem.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SplitTabsModel_{"
        + "splitTabsItem=" + splitTabsItem
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  /**
   * The parent is ignored, and each call returns a new holder.
   */
  @Override
  public SplitTabsModel.SplitTabsHolder createNewHolder(ViewParent parent) {
    return new SplitTabsModel.SplitTabsHolder();
  }

  @Override
  public void handlePostBind(SplitTabsModel.SplitTabsHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SplitTabsModel.SplitTabsHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
