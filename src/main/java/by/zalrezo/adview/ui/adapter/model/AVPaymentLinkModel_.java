/*
 * Extends the payment link row model for Epoxy with chainable setters for its link data, its own
 * Listener and four optional lifecycle listeners, and relays bind, unbind and visibility events to
 * those listeners around the superclass behaviour. Each setter calls onMutation before writing.
 * addTo records the model with debug validation so that handlePreBind and handlePostBind can
 * confirm through hashCode that nothing changed between adding and binding, or during binding. In
 * equals and hashCode the link counts by value, while the Listener and the lifecycle listeners
 * count only by whether they are set.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.PaymentLinkAV;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public class AVPaymentLinkModel_ extends by.zalrezo.adview.ui.adapter.model.AVPaymentLinkModel implements GeneratedModel<CreditHolder>, AVPaymentLinkModelBuilder {
  /**
   * Callback invoked after each bind, or skipped when null; reset clears it together with the
   * other lifecycle listeners.
   */
  private OnModelBoundListener<AVPaymentLinkModel_, CreditHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AVPaymentLinkModel_, CreditHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AVPaymentLinkModel_, CreditHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AVPaymentLinkModel_, CreditHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AVPaymentLinkModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording happens after super.addTo so the stored state reflects the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CreditHolder object, final int position) {
    // Fails through Epoxy's validation if the model changed after being added, for example if
    // creditLink was set again after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CreditHolder object, int position) {
    // Runs the bound listener first and then checks the state, so a change made during binding,
    // including one made by that listener, is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVPaymentLinkModel_ onBind(
      OnModelBoundListener<AVPaymentLinkModel_, CreditHolder> listener) {
    // Each setter reports to onMutation before assigning, so the mutation check always runs ahead
    // of the change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CreditHolder object) {
    // The unbound listener is called only after super.unbind returns.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVPaymentLinkModel_ onUnbind(
      OnModelUnboundListener<AVPaymentLinkModel_, CreditHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CreditHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Listener first, then the superclass; both visibility callbacks use this order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVPaymentLinkModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVPaymentLinkModel_, CreditHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, CreditHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVPaymentLinkModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVPaymentLinkModel_, CreditHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AVPaymentLinkModel_ listener(AVPaymentLinkModel.Listener listener) {
    onMutation();
    // This row's own Listener; only its presence affects equals and hashCode, so replacing one
    // non-null Listener with another is not treated as a change of the model.
    this.listener = listener;
    return this;
  }

  public AVPaymentLinkModel.Listener listener() {
    return listener;
  }

  @Override
  public AVPaymentLinkModel_ creditLink(PaymentLinkAV creditLink) {
    onMutation();
    // The link data is compared by its own equals, so a new but equal PaymentLinkAV leaves the
    // model equal to what it was before.
    this.creditLink = creditLink;
    return this;
  }

  public PaymentLinkAV creditLink() {
    return creditLink;
  }

  @Override
  public AVPaymentLinkModel_ id(long id) {
    // Delegates to the superclass and returns this class so calls can be chained without casts.
    super.id(id);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVPaymentLinkModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVPaymentLinkModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CreditHolder createNewHolder(android.view.ViewParent parent) {
    // A fresh CreditHolder is made for each view Epoxy creates.
    return new CreditHolder();
  }

  @Override
  public AVPaymentLinkModel_ reset() {
    // Clears the generated listeners, the Listener and the link before the superclass reset, so a
    // reused model carries none of them.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    creditLink = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AVPaymentLinkModel_)) return false;
    if (!super.equals(o)) return false;

    AVPaymentLinkModel_ that = (AVPaymentLinkModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The Listener is compared by presence alone, like the lifecycle listeners above: a model with
    // a Listener never equals one without, but any two non-null Listeners count as the same.
    if ((listener == null) != (that.listener == null)) return false;
    if (creditLink != null ? !creditLink.equals(that.creditLink) : that.creditLink != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A present Listener adds 1. With a super hash of 0 and only the Listener and link set, the
    // last two steps give 31*0+1 = 1 and then 31*1 + creditLink.hashCode().
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (creditLink != null ? creditLink.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the Listener and the link, then the superclass text; the lifecycle listeners are
    // omitted.
    return "AVPaymentLinkModel_{" +
        "listener=" + listener +
        ", creditLink=" + creditLink +
        "}" + super.toString();
  }
}
