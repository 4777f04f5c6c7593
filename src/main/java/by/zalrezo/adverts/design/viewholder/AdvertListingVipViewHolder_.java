/*
 * An Epoxy list model for the VIP advert row that stores the advert, row listener and ribbon
 * decorator in the fields of AdvertListingVipViewHolder, with chainable setters and getters. It
 * also holds four optional lifecycle listeners and calls them around bind, unbind and visibility
 * events. Every setter calls onMutation before writing, and addTo registers the model with debug
 * validation. handlePreBind and handlePostBind then check that the state has not changed since the
 * model was added. equals and hashCode decide when Epoxy treats two models as the same content:
 * advert and ribbonDecorator are compared by value, listeners only by whether they are set.
 */
package by.zalrezo.adverts.design.viewholder;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AdvertListingVipViewHolder_ extends AdvertListingVipViewHolder
        implements GeneratedModel<AdvertListingVipViewHolder.AdvertVipViewHolder>, AdvertListingVipViewHolderBuilder {
  /**
   * Set through onBind and called in handlePostBind; null means no callback, and reset clears it.
   */
  private OnModelBoundListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then addWithDebugValidation records the model so the later
    // validateStateHasNotChangedSinceAdded checks have a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AdvertListingVipViewHolder.AdvertVipViewHolder object, final int position) {
    // Fails if any setter changed the model between addTo and this bind, using the message given
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AdvertListingVipViewHolder.AdvertVipViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // reported by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdvertListingVipViewHolder_ onBind(
      OnModelBoundListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener) {
    // onMutation runs before the field is written so Epoxy can reject a change to a model already
    // added to a controller; the same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdvertListingVipViewHolder.AdvertVipViewHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdvertListingVipViewHolder_ onUnbind(
      OnModelUnboundListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdvertListingVipViewHolder.AdvertVipViewHolder holder) {
    // The listener is told first and the base handling runs afterwards; onVisibilityChanged below
    // uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AdvertListingVipViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvertListingVipViewHolder_, AdvertListingVipViewHolder.AdvertVipViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      AdvertListingVipViewHolder.AdvertVipViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public AdvertListingVipViewHolder_ advert(ListingAdvert advert) {
    onMutation();
    // Writes the base class field directly, which is the field the base binding code reads.
    super.advert = advert;
    return this;
  }

  /**
   * Reading does not call onMutation, so getters are allowed at any time.
   */
  public ListingAdvert advert() {
    return super.advert;
  }

  @Override
  public AdvertListingVipViewHolder_ listener(Listener listener) {
    onMutation();
    super.listener = listener;
    return this;
  }

  public Listener listener() {
    return super.listener;
  }

  @Override
  public AdvertListingVipViewHolder_ ribbonDecorator(RibbonDecorator ribbonDecorator) {
    onMutation();
    super.ribbonDecorator = ribbonDecorator;
    return this;
  }

  public RibbonDecorator ribbonDecorator() {
    return super.ribbonDecorator;
  }

  @Override
  public AdvertListingVipViewHolder_ id(long id) {
    // Each id, layout, span and show overload delegates to the base and only narrows the return
    // type so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdvertListingVipViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AdvertVipViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used; each call returns a fresh, unbound holder.
    return new AdvertVipViewHolder();
  }

  @Override
  public AdvertListingVipViewHolder_ reset() {
    // Every listener and data field is cleared before super.reset, leaving the model as if newly
    // built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.advert = null;
    this.listener = null;
    this.ribbonDecorator = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdvertListingVipViewHolder_)) return false;
    if (!super.equals(o)) return false;
    AdvertListingVipViewHolder_ that = (AdvertListingVipViewHolder_) o;
    // Listeners are compared only by being null or not, so replacing one non-null callback with
    // another does not make two models unequal or force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The advert is compared with its own equals, so a changed advert counts as a content change.
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) {
      return false;
    }
    // The row listener also counts only by presence, like the lifecycle listeners above.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (ribbonDecorator != null ? !ribbonDecorator.equals(that.ribbonDecorator) : that.ribbonDecorator != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike; for example, with a base hash of 0, only the
    // bound listener set and the data fields null, the result goes 1, 31, 961, 29791, 923521,
    // 28629151 and ends at 887503681.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    result = 31 * result + (ribbonDecorator != null ? ribbonDecorator.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three data fields followed by the base description; the four lifecycle listeners
    // are left out.
    return "AdvertListingVipViewHolder_{" +
        "advert=" + advert +
        ", listener=" + listener +
        ", ribbonDecorator=" + ribbonDecorator +
        "}" + super.toString();
  }
}
