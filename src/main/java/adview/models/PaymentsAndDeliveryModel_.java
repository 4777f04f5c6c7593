/*
 * Wraps the payments-and-delivery model in an Epoxy model that holds one data item and can be
 * built by chained calls. Each id, layout, show, hide and span setter calls the base method and
 * returns this concrete type, so calls can be chained. Setting data first calls onMutation. After
 * addTo registers the model for debug validation, handlePreBind and handlePostBind check that its
 * state has not changed, first between adding and binding, then during the bind itself. equals and
 * hashCode both take the data into account, so two models with different data do not compare as
 * equal.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

import by.zalrezo.adview.data.AdViewItem;

/**
 * Epoxy model for payments-and-delivery data; setters return this concrete type.
 */
public class PaymentsAndDeliveryModel_
    extends PaymentsAndDeliveryModel
    implements GeneratedModel<PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder>, PaymentsAndDeliveryModelBuilder {

  /**
   * The base id(CharSequence) override further down calls this method, so both names set the same
   * key and both return this object.
   */
  @Override
  public PaymentsAndDeliveryModel_ idFluent(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentsAndDeliveryModel_ reset() {
    // Clears the data before super.reset.
    this.data = null;
    // The data is set to null first so the instance has no data once the base reset has run.
    super.reset();
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder object) {
    super.unbind(object);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the bind hooks can later check for changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof check also rejects null, so equals(null) returns false before any field is
    // read.
    if (!(o instanceof PaymentsAndDeliveryModel_)) return false;
    if (!super.equals(o)) return false;
    // A cast to the base type is enough because the only field read here, data, is declared there.
    PaymentsAndDeliveryModel that = (PaymentsAndDeliveryModel_) o;
    // Data is compared by value; two nulls count as equal, null against non-null does not.
    if ((data != null ? !data.equals(that.data) : that.data != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The data's hash, or 0 when null, keeps hashCode in step with equals.
    result = 28629151 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override public PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder createNewHolder(ViewParent parent) {
    // Each call makes a new, empty holder, and the parent view is not used.
    return new PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder();
  }

  @Override
  public String toString() {
    return "PaymentsAndDeliveryModel_{"+ "data=" + data+ "}"+ super.toString();
  }

  @Override public PaymentsAndDeliveryModel_ data(@NonNull AdViewItem.PaymentsAndDelivery data) {
    // onMutation runs before the data is stored so a change to an added model is caught.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public void handlePostBind(PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder holder, int position) {
    // Fails if binding changed the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder holder,int position) {
    // Fails if the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public PaymentsAndDeliveryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentsAndDeliveryModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Returns the same object as idFluent, typed as the base EpoxyModel so it matches the inherited
   * signature.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) { return idFluent(key); }

  @Override
  public PaymentsAndDeliveryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

}
