/*
 * Configures an Epoxy model for a list of other adverts. Its fluent setters store the listener,
 * the adverts, the ribbon decorator, the company flag and optional bound, unbound and visibility
 * callbacks, and each data setter calls onMutation first so Epoxy can catch changes made after the
 * model was added. Epoxy then calls addTo, handlePreBind, the parent's bind, handlePostBind and
 * later unbind. The checks before and after binding compare the model's state with its state when
 * it was added. reset returns every field to its empty default so the instance can be reused.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public class OtherAdvertsViewHolder_ extends OtherAdvertsViewHolder implements GeneratedModel<OtherAdvertsViewHolder.ViewHolder>, OtherAdvertsViewHolderBuilder {
  /**
   * Run after each bind from handlePostBind; null means no callback.
   */
  private OnModelBoundListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run after the parent's unbind; null means no callback.
   */
  private OnModelUnboundListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives visibility state changes before the parent handles them.
   */
  private OnModelVisibilityStateChangedListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible size and percentage changes before the parent handles them.
   */
  private OnModelVisibilityChangedListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds through the parent, then records the model for the debug check that compares its state at
   * add time with its state at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding, so a setter call made after addTo fails here with this message instead of
   * binding stale data.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OtherAdvertsViewHolder.ViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the second check, so a callback that changes the model is
   * reported as a change during the bind call.
   */
  @Override
  public void handlePostBind(final ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Setting a callback counts as a mutation. Because equals only checks whether a callback is
   * null, replacing one non-null callback with another leaves equality unchanged.
   */
  @Override
  public OtherAdvertsViewHolder_ onBind(
      OnModelBoundListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent unbinds first, so the callback sees the holder after the parent's cleanup.
   */
  @Override
  public void unbind(OtherAdvertsViewHolder.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OtherAdvertsViewHolder_ onUnbind(
      OnModelUnboundListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The callback runs before the parent's own handling here, the reverse of the order in unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OtherAdvertsViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OtherAdvertsViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OtherAdvertsViewHolder_, OtherAdvertsViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * equals and hashCode compare listener only by whether it is null, so a new listener instance
   * alone does not make the model differ.
   */
  @Override
  public OtherAdvertsViewHolder_ listener(OtherAdvertsViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public OtherAdvertsViewHolder.Listener listener() {
    return listener;
  }

  /**
   * adverts is compared with List.equals, so a list with equal elements in the same order counts
   * as unchanged, while an empty list and null differ.
   */
  @Override
  public OtherAdvertsViewHolder_ adverts(List<AdvertAV> adverts) {
    onMutation();
    this.adverts = adverts;
    return this;
  }

  public List<AdvertAV> adverts() {
    return adverts;
  }

  @Override
  public OtherAdvertsViewHolder_ ribbonDecorator(RibbonDecorator ribbonDecorator) {
    onMutation();
    this.ribbonDecorator = ribbonDecorator;
    return this;
  }

  public RibbonDecorator ribbonDecorator() {
    return ribbonDecorator;
  }

  /**
   * The flag is held by the parent and read back through isCompanyAdvert, which equals, hashCode
   * and toString all use.
   */
  @Override
  public OtherAdvertsViewHolder_ isCompanyAdvert(boolean isCompanyAdvert) {
    onMutation();
    super.setCompanyAdvert(isCompanyAdvert);
    return this;
  }

  @Override
  public boolean isCompanyAdvert() {
    return super.isCompanyAdvert();
  }

  /**
   * The id, layout, span and show overloads only forward to the parent and narrow the return type
   * so chained calls keep this type.
   */
  @Override
  public OtherAdvertsViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OtherAdvertsViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used; each call returns a fresh holder.
   */
  @Override
  protected OtherAdvertsViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new OtherAdvertsViewHolder.ViewHolder();
  }

  /**
   * Clears all four callbacks, the data fields and the company flag, which is set to false, before
   * the parent resets its own state, so a reused instance starts empty.
   */
  @Override
  public OtherAdvertsViewHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    adverts = null;
    ribbonDecorator = null;
    super.setCompanyAdvert(false);
    super.reset();
    return this;
  }

  /**
   * Needs the same class and an equal parent state. The callbacks and listener only have to match
   * in being null or set, while adverts, ribbonDecorator and the company flag must be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OtherAdvertsViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OtherAdvertsViewHolder_ that = (OtherAdvertsViewHolder_) o;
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
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (adverts != null ? !adverts.equals(that.adverts) : that.adverts != null) {
      return false;
    }
    if (ribbonDecorator != null ? !ribbonDecorator.equals(that.ribbonDecorator) : that.ribbonDecorator != null) {
      return false;
    }
    if (isCompanyAdvert() != that.isCompanyAdvert()) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike. Each step multiplies by 31 and adds that
   * field's part. For example, with a parent hash of 0, all callbacks, listener, adverts and
   * decorator null and the flag true, only the last step adds 1, giving 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (adverts != null ? adverts.hashCode() : 0);
    result = 31 * result + (ribbonDecorator != null ? ribbonDecorator.hashCode() : 0);
    result = 31 * result + (isCompanyAdvert() ? 1 : 0);
    return result;
  }

  /**
   * Lists only the four data fields, leaves the callbacks out, and appends the parent's string
   * after the closing brace.
   */
  @Override
  public String toString() {
    return "OtherAdvertsViewHolder_{"
        + "listener=" + listener
        + ", adverts=" + adverts
        + ", ribbonDecorator=" + ribbonDecorator
        + ", isCompanyAdvert=" + isCompanyAdvert()
        + "}"
        + super.toString();
  }
}
