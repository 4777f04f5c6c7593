/*
 * Adapts ZeroResultsModel to Epoxy with a single piece of state, the
 * ListingItem.ZeroPlaceholderItem to show. zeroResultsItem calls onMutation and writes the field.
 * The id, layout and visibility setters defer to the parent and return this, so calls chain
 * through ZeroResultsPlaceholderModelBuilder. addTo captures the state that handlePreBind and
 * handlePostBind compare around each bind.
 */
package app.listing.epoxy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ZeroResultsPlaceholderModel extends ZeroResultsModel implements GeneratedModel<View>, ZeroResultsPlaceholderModelBuilder {

  @Override
  public ZeroResultsPlaceholderModel zeroResultsItem(@NonNull ListingItem.ZeroPlaceholderItem zeroResultsItem) {
    // Must come before the write so Epoxy's validation can flag a change to a model that is
    // already in a controller.
    onMutation();
    this.zeroResultsItem = zeroResultsItem;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo so the state captured for the bind checks is that of the model as
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type check comes first, so a model of another class is unequal even when its parent
    // fields match.
    if (!(o instanceof ZeroResultsPlaceholderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ZeroResultsPlaceholderModel that = (ZeroResultsPlaceholderModel) o;
    // The placeholder items are compared by equals, so a new item triggers a rebind.
    if (zeroResultsItem != null ? !zeroResultsItem.equals(that.zeroResultsItem) : that.zeroResultsItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: a parent hash of 1 and a null item give 28629151; with an item hashing to 5
    // the result is 28629156.
    int result = super.hashCode();
    // Like equals, this hashes the item itself, so the hash stays consistent with equals.
    result = 28629151 * result + (zeroResultsItem != null ? zeroResultsItem.hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(View object, int position) {
    // After binding, confirms that the bind left the item and other state unchanged.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    // Before binding, confirms that nothing changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ZeroResultsPlaceholderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel idText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel id(@Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public String toString() {
    return "ZeroResultsPlaceholderViewHolder_{"
        + "zeroResultsItem=" + zeroResultsItem
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ZeroResultsPlaceholderModel reset() {
    // Clears the item before super.reset; reset does not call onMutation.
    zeroResultsItem = null;
    super.reset();
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel show() {
    super.show();
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ZeroResultsPlaceholderModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public EpoxyModel<View> id(@Nullable CharSequence key) {
    // Routes the EpoxyModel overload through idText so it returns this typed model.
    return idText(key);
  }
}
