/*
 * Epoxy list model that holds an AvPromo item and an AVPromoListener and shows them through an
 * AVPromoHolder. setItem and setListener call onMutation first, store the value, and return this
 * for chaining. addTo adds the model and records its hash. handlePreBind and handlePostBind then
 * require that hash to be unchanged. The item takes part in equals and hashCode by value; the
 * listener counts only by whether it is null.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

import promo3.AvPromo;

public class AVPromoModel
    extends AVPromoModelBase
    implements GeneratedModel<AVPromoModelBase.AVPromoHolder>, AVPromoModelBuilder {

  @Override
  public AVPromoModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVPromoModel idFluent(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVPromoModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVPromoModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AVPromoModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override public AVPromoModel setItem(@NonNull AvPromo item) {
    // onMutation runs before the field changes so that Epoxy can reject edits to a model already
    // added to a controller.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public AVPromoModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVPromoModel setListener(@NonNull AVPromoModelBase.AVPromoListener listener) {
    // Same order as setItem: onMutation first, then the write.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, AVPromoModelBase.AVPromoHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AVPromoModelBase.AVPromoHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVPromoModel reset() {
    // The own fields are nulled before super.reset, so both the listener and the item are gone
    // afterward.
    this.listener = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public AVPromoModel show() {
    super.show();
    return this;
  }

  @Override
  public AVPromoModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVPromoModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(AVPromoModelBase.AVPromoHolder object) {
    super.unbind(object);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Stores the state seen at add time; both bind hooks later compare the live hashCode against
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVPromoModel)) return false;
    // The base comparison covers Epoxy state such as the id; the item and the listener are
    // compared after it.
    if (!super.equals(o)) return false;
    AVPromoModelBase that = (AVPromoModel) o;
    // Replacing the listener with another non-null one keeps the models equal, so Epoxy does not
    // rebind for that alone.
    if ((listener == null) != (that.listener == null)) return false;
    if ((item != null ? !item.equals(that.item) : that.item != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: a base hash of 1 with no listener gives 28629151. The next step gives 31 * 28629151
    // = 887503681, plus the item's hash, wrapping on int overflow.
    result = 28629151 * result + (listener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AVPromoModel_{"+ "listener=" + listener+ ", item=" + item+ "}"+ super.toString();
  }

  @Override
  public AVPromoModelBase.AVPromoHolder createNewHolder(ViewParent parent) {
    // parent is ignored; a new, empty AVPromoHolder is returned.
    return new AVPromoModelBase.AVPromoHolder();
  }

  @Override
  public void handlePostBind(AVPromoModelBase.AVPromoHolder holder, int position) {
    // A setter called during bind changes the hash and fails here with the position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, AVPromoModelBase.AVPromoHolder holder,int position) {
    // Detects a change made after addTo but before binding started.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AVPromoModel hide() {
    super.hide();
    return this;
  }

  @Override
  public AVPromoModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) { return idFluent(key); }
}
