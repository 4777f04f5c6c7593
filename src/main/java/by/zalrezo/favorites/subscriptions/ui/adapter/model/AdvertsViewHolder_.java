/*
 * An Epoxy model for the adverts row, extending AdvertsViewHolder, and the concrete type behind
 * AdvertsViewHolderBuilder. Fluent setters store the listener, the adverts item and the ribbon
 * decorator in inherited fields, plus up to four optional lifecycle callbacks. Each setter calls
 * onMutation first and returns this, so chains keep the concrete type. Epoxy checks the model
 * against its hashCode when it is added, before bind and after bind, so equals and hashCode define
 * which changes count. reset clears every field so the model can be reused.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter.model;

import by.zalrezo.favorites.subscriptions.ui.data.Item;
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
 * Generated file. Do not modify! 
 */
public class AdvertsViewHolder_ extends AdvertsViewHolder implements GeneratedModel<AdvertsViewHolder.ViewHolder>, AdvertsViewHolderBuilder {
  /**
   * These four callbacks are optional and may be null. Each lifecycle hook below checks for null
   * before calling one.
   */
  private OnModelBoundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AdvertsViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is first added through the superclass. The extra call then records its state, so
    // later changes to the model can be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      AdvertsViewHolder.ViewHolder dataBindingHolder, final int position) {
    // Runs before binding. If any field that counts toward hashCode changed after addTo,
    // validation reports it with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AdvertsViewHolder.ViewHolder object,
      final int position) {
    // The bound callback runs before the second check, so a callback that mutates the model is
    // caught straight after it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdvertsViewHolder_ onBind(
      OnModelBoundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelBoundListener) {
    // onMutation is called before the field changes, which lets Epoxy flag a setter that is called
    // after the model was added to a controller. Every setter below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AdvertsViewHolder.ViewHolder object) {
    // The superclass unbinds first. The unbound callback then sees the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdvertsViewHolder_ onUnbind(
      OnModelUnboundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AdvertsViewHolder.ViewHolder dataBindingHolder) {
    // Unlike unbind, the user callback runs before the superclass here, and in onVisibilityChanged
    // too.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public AdvertsViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdvertsViewHolder.ViewHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public AdvertsViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AdvertsViewHolder_ listener(AdvertsViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdvertsViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public AdvertsViewHolder_ adverts(Item.Adverts adverts) {
    onMutation();
    this.adverts = adverts;
    return this;
  }

  public Item.Adverts adverts() {
    return this.adverts;
  }

  @Override
  public AdvertsViewHolder_ ribbonDecorator(RibbonDecorator ribbonDecorator) {
    onMutation();
    this.ribbonDecorator = ribbonDecorator;
    return this;
  }

  public RibbonDecorator ribbonDecorator() {
    return this.ribbonDecorator;
  }

  @Override
  public AdvertsViewHolder_ id(long id) {
    // Every id, layout, span and show override only delegates to the superclass. It returns this
    // typed as AdvertsViewHolder_, so a chain can keep calling listener, adverts or
    // ribbonDecorator afterwards.
    super.id(id);
    return this;
  }

  @Override
  public AdvertsViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdvertsViewHolder_ id(long id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public AdvertsViewHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AdvertsViewHolder_ id(CharSequence id, CharSequence... idSuffixes) {
    super.id(id, idSuffixes);
    return this;
  }

  @Override
  public AdvertsViewHolder_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public AdvertsViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdvertsViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AdvertsViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AdvertsViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdvertsViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AdvertsViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent argument is ignored. A plain holder is created, and its views are attached later
    // by Epoxy.
    return new AdvertsViewHolder.ViewHolder();
  }

  @Override
  public AdvertsViewHolder_ reset() {
    // Every callback and field is cleared before super.reset, so a reused model does not keep the
    // previous adverts, listener or decorator.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.listener = null;
    this.adverts = null;
    this.ribbonDecorator = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AdvertsViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdvertsViewHolder_ that = (AdvertsViewHolder_) o;
    // Callbacks and the listener are compared only by whether they are null. Replacing one
    // non-null listener with another leaves equals true, so Epoxy's diff will not rebind the row
    // for that change alone.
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
    // Only adverts and ribbonDecorator are compared by value. Two null values count as equal.
    if (adverts != null ? !adverts.equals(that.adverts) : that.adverts != null) {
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
    // Each callback and the listener adds 1 if set and 0 if not, which matches equals. For
    // example, with super.hashCode() equal to 0 and only the listener set, the steps give 0, 0, 0,
    // 0, then 1, then 31 after adverts, then 961 after ribbonDecorator.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (adverts != null ? adverts.hashCode() : 0);
    result = 31 * result + (ribbonDecorator != null ? ribbonDecorator.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the listener, adverts and ribbonDecorator are printed, followed by the superclass text.
    // The four callbacks are left out.
    return "AdvertsViewHolder_{"
        + "listener=" + listener
        + ", adverts=" + adverts
        + ", ribbonDecorator=" + ribbonDecorator
        + "}"
        + super.toString();
  }
}
