/*
 * Epoxy list model for a buy button row that holds a BuyButtonListener and a BuyButtonData and
 * shows them in a BuyButtonHolder. setListener2 and setData each call onMutation before they
 * write, then return this for chaining. addTo adds the model and records its state, which the
 * pre-bind and post-bind hooks check against hashCode. In equals and hashCode the data counts by
 * value and the listener only by presence, so the order of the fields matters only to the hash
 * arithmetic.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

public class AVBuyButtonPromoModel
    extends BuyButtonModel
    implements GeneratedModel<BuyButtonModel.BuyButtonHolder>, AVBuyButtonPromoModelBuilder {

  @Override
  public AVBuyButtonPromoModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel idFluent(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel setListener2(@NonNull BuyButtonModel.BuyButtonListener listener) {
    // onMutation comes before the write so that Epoxy can detect a change made after the model was
    // added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, BuyButtonModel.BuyButtonHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public AVBuyButtonPromoModel reset() {
    // Listener and data are cleared before super.reset restores the base Epoxy state.
    this.listener = null;
    this.data = null;
    super.reset();
    return this;
  }

  @Override
  public AVBuyButtonPromoModel show() {
    super.show();
    return this;
  }

  @Override
  public AVBuyButtonPromoModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVBuyButtonPromoModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(BuyButtonModel.BuyButtonHolder object) {
    super.unbind(object);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the state right after it is added; without this call, the later bind checks would
    // have nothing to compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVBuyButtonPromoModel)) return false;
    // super.equals settles the base fields, such as the id; the two own fields are checked only
    // after it passes.
    if (!super.equals(o)) return false;
    BuyButtonModel that = (AVBuyButtonPromoModel) o;
    // A different listener instance alone never makes two models unequal; only the change between
    // null and non-null does.
    if ((listener == null) != (that.listener == null)) return false;
    if ((data != null ? !data.equals(that.data) : that.data != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: a base hash of 2 with a listener set gives 2 * 28629151 + 1 = 57258303. With null
    // data, the next step gives 31 * 57258303 = 1775007393.
    result = 28629151 * result + (listener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AVBuyButtonPromoViewHolder_{"+ "listener=" + listener+ ", data=" + data+ "}"+ super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BuyButtonModel.BuyButtonHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BuyButtonModel.BuyButtonHolder createNewHolder(ViewParent parent) {
    // parent is not used; a new, empty BuyButtonHolder is returned.
    return new BuyButtonModel.BuyButtonHolder();
  }

  @Override
  public AVBuyButtonPromoModel setData(@NonNull BuyButtonModel.BuyButtonData data) {
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public void handlePostBind(BuyButtonModel.BuyButtonHolder holder, int position) {
    // Checks that bind left the state as recorded by addTo, so a setter called while binding fails
    // at this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BuyButtonModel.BuyButtonHolder holder,
      int position) {
    // Catches a change made between addTo and the start of bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public AVBuyButtonPromoModel hide() {
    super.hide();
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) { return idFluent(key); }
}
