/*
 * Adapts ListingTitleModel to Epoxy without adding any state of its own, so equality, hashing and
 * reset all defer to the parent. The id, layout and visibility setters call the parent and return
 * this, so calls chain through RecentAdvertsTitleModelBuilder. addTo registers the model and
 * captures its state, and handlePreBind and handlePostBind compare against it before and after
 * each bind.
 */
package app.listing.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class RecentAdvertsTitleModel extends ListingTitleModel implements GeneratedModel<View>, RecentAdvertsTitleModelBuilder {


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo so the captured state is that of the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecentAdvertsTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // With no fields of its own, equality is the type check plus the parent's equals.
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31 to the fourth power; a parent hash of 3 gives 2770563.
    int result = 923521 * super.hashCode();
    return result;
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(View object, int position) {
    // After binding, confirms that the bind itself left the model's state as it was when added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    // Before binding, confirms that nothing changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RecentAdvertsTitleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public RecentAdvertsTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentAdvertsTitleModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentAdvertsTitleModel idText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecentAdvertsTitleModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecentAdvertsTitleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecentAdvertsTitleModel id(@Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public RecentAdvertsTitleModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public String toString() {
    return "RecentAdvertsTitleViewHolder_{"
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecentAdvertsTitleModel reset() {
    // There are no fields of its own to clear, so reset only defers to the parent.
    super.reset();
    return this;
  }

  @Override
  public RecentAdvertsTitleModel show() {
    super.show();
    return this;
  }

  @Override
  public RecentAdvertsTitleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecentAdvertsTitleModel spanSizeOverride(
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
