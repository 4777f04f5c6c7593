/*
 * Stores a mini advert row's data for Epoxy (advert, row listener, divider flag, ribbon decorator)
 * along with four optional lifecycle listeners. A controller sets values through the chaining
 * setters and then calls addTo. The bind hooks check that the model's state has not changed since
 * it was added. Each listener is called at a fixed point around the superclass call it wraps.
 * equals and hashCode compare the data by value but the listeners only by whether they are set, so
 * a diff never tells apart two models that differ only in which listener instance they hold.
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

/**
 * Epoxy model for the general mini advert. Each setter calls onMutation() and returns this for
 * chaining. Once the model is added to a controller, its state must stay fixed until it is
 * rebound.
 */
public class AdvertMiniGeneralViewHolder_ extends AdvertMiniGeneralViewHolder
    implements GeneratedModel<AdvertMiniBaseViewHolder>, AdvertMiniGeneralViewHolderBuilder {
  /**
   * Null until its setter is called and set back to null by reset. Like the other three listener
   * fields, it counts in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Register this model to be added to a controller as part of a diff.
   */
  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model first; addWithDebugValidation then records the state that
    // handlePreBind and handlePostBind later check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AdvertMiniBaseViewHolder viewHolder,
      final int position) {
    // Fails with this message and the adapter position if any state that counts in hashCode
    // changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AdvertMiniBaseViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the model
      // during bind makes the check below fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdvertMiniGeneralViewHolder_ onBind(
      OnModelBoundListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener) {
    // onMutation runs before the field is assigned. A model that is already added is therefore
    // stopped before its state changes, not after. Every setter in this class that changes state
    // follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdvertMiniBaseViewHolder object) {
    super.unbind(object);
    // Called only after the superclass has unbound the holder, so the listener sees the view after
    // unbinding.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdvertMiniGeneralViewHolder_ onUnbind(
      OnModelUnboundListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdvertMiniBaseViewHolder object) {
    // The visibility state listener runs before the superclass handler. onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdvertMiniGeneralViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdvertMiniBaseViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdvertMiniGeneralViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvertMiniGeneralViewHolder_, AdvertMiniBaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ advert(ListingAdvert advert) {
    onMutation();
    this.advert = advert;
    return this;
  }

  public ListingAdvert advert() {
    return advert;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ listener(AdvertMiniBaseViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdvertMiniBaseViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ showDivider(boolean showDivider) {
    onMutation();
    // The divider flag lives in the superclass and is reached only through its setter and getter.
    // reset, equals, hashCode and toString all use that same accessor.
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public AdvertMiniGeneralViewHolder_ ribbonDecorator(RibbonDecorator ribbonDecorator) {
    onMutation();
    this.ribbonDecorator = ribbonDecorator;
    return this;
  }

  public RibbonDecorator ribbonDecorator() {
    return ribbonDecorator;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ id(long id) {
    // These id, layout, span and show overloads only forward to the superclass and narrow the
    // return type for chaining. They do not call onMutation in this class.
    super.id(id);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ id(CharSequence key1, CharSequence... ids) {
    super.id(key1, ids);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdvertMiniGeneralViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AdvertMiniBaseViewHolder createNewHolder(android.view.ViewParent parent) {
    // Every bind that needs a new holder gets a fresh base holder. The general variant differs
    // only in its model, not in the holder type.
    return new AdvertMiniBaseViewHolder();
  }

  @Override
  public AdvertMiniGeneralViewHolder_ reset() {
    // Every field this class sets is returned to its default before super.reset: the listeners,
    // advert, row listener and decorator become null and the divider becomes false. A reset model
    // therefore compares equal to a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    advert = null;
    listener = null;
    super.setShowDivider(false);
    ribbonDecorator = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from cheapest to most specific: identity, then type, then the superclass fields,
    // then this class's fields in the order they are declared.
    if (o == this) return true;
    if (!(o instanceof AdvertMiniGeneralViewHolder_)) return false;
    if (!super.equals(o)) return false;
    AdvertMiniGeneralViewHolder_ that = (AdvertMiniGeneralViewHolder_) o;
    // A listener counts only by being set or not, so two models holding different lambdas for the
    // same slot still compare equal.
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
    // Null-safe comparison: two null adverts are equal, while null against a non-null advert is
    // not. The row listener and decorator are compared the same way.
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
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
    // Each listener adds 1 when set and 0 when null, matching how equals treats it. For example, a
    // superclass hash of 7 with only the bound listener set gives 31 × 7 + 1 = 218 here and 31 ×
    // 218 + 0 = 6758 after the next line.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    // The divider adds 1 when true and 0 when false, so it is part of the state hash the bind
    // checks compare.
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (ribbonDecorator != null ? ribbonDecorator.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the data fields, not the four listeners, and then appends the superclass's own
    // string.
    return "AdvertMiniGeneralViewHolder_{"
        + "advert=" + advert
        + ", listener=" + listener
        + ", showDivider=" + getShowDivider()
        + ", ribbonDecorator=" + ribbonDecorator
        + "}"
        + super.toString();
  }
}
