/*
 * Epoxy list model that holds one AdViewItem.Body and an AVBodyListener and shows them through a
 * BodyViewHolder. Each setter calls onMutation before it writes its field, then returns this, so
 * calls can be chained. addTo adds the model to a controller and records its state. The pre-bind
 * and post-bind hooks compare the current state with that record by way of hashCode. The body is
 * compared by value, but the listener only by whether one is set.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

import by.zalrezo.adview.data.AdViewItem;

public class AVBodyModel
    extends AVBodyModelBase
    implements GeneratedModel<BodyViewHolder>, AdModelBuilder {

  @Override
  public AVBodyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVBodyModel idSelf(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVBodyModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVBodyModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AVBodyModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVBodyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVBodyModel setListener(@NonNull AVBodyModelBase.AVBodyListener listener) {
    // onMutation runs before the write, so Epoxy can refuse a change made after the model was
    // added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, BodyViewHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BodyViewHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVBodyModel reset() {
    // Both of this model's own fields are cleared before super.reset clears the base Epoxy state.
    this.adData = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public AVBodyModel show() {
    super.show();
    return this;
  }

  @Override
  public AVBodyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVBodyModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(BodyViewHolder object) {
    super.unbind(object);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: it records the state just added, which handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVBodyModel)) return false;
    // The base state, such as the id, is compared first, and only then the body and listener.
    if (!super.equals(o)) return false;
    AVBodyModelBase that = (AVBodyModel) o;
    if ((adData != null ? !adData.equals(that.adData) : that.adData != null)) return false;
    // Only the presence of a listener matters, so a model rebuilt with a new listener object still
    // equals the old one and is not rebound.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: a base hash of 5 with a null body gives 143145755. With a listener set, the result
    // is then 31 * 143145755 + 1, and int overflow simply wraps.
    result = 28629151 * result + (adData != null ? adData.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AVBodyModel_{"+ "body=" + adData+ ", listener=" + listener+ "}"+ super.toString();
  }

  @Override
  public AVBodyModel setAdData(@NonNull AdViewItem.Body body) {
    onMutation();
    this.adData = body;
    return this;
  }


  @Override
  public BodyViewHolder createNewHolder(ViewParent parent) {
    // parent is not used; the holder is created empty.
    return new BodyViewHolder();
  }

  @Override
  public void handlePostBind(BodyViewHolder holder, int position) {
    // Fails if a setter ran during bind, because the recomputed state no longer matches the one
    // recorded by addTo; the position is included.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BodyViewHolder holder,int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AVBodyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public AVBodyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) { return idSelf(key); }
}
