/*
 * Epoxy list model that shows one AdvertAV in the date and id row layout, wrapping AVDateIdModel
 * and binding it to a DateIdHolder. Configuration goes through chained setters for the advert and
 * four optional listeners, each calling onMutation before storing the value, so it must all happen
 * before addTo. Bind, unbind and visibility callbacks forward to the stored listeners when
 * present. equals and hashCode, built from the advert and the presence of each listener, let the
 * library diff rows and detect a model that was modified after being added.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.R;
import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AVDateIdModel_ extends AVDateIdModel implements GeneratedModel<DateIdHolder>, AVDateIdModelBuilder {
  /**
   * A null slot means that callback does nothing extra; the slots stay null until a setter fills
   * them or reset() clears them.
   */
  private OnModelBoundListener<AVDateIdModel_, DateIdHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AVDateIdModel_, DateIdHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AVDateIdModel_, DateIdHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AVDateIdModel_, DateIdHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug snapshot is taken after super.addTo so it reflects the model exactly as it entered
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DateIdHolder object,
      final int position) {
    // Compares the current state with the add-time snapshot; setting advert or a listener after
    // addTo would fail here before the holder is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DateIdHolder object, int position) {
    // Called after the holder has been bound, followed by a second check so that changes made by
    // bind or by this listener are also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVDateIdModel_ onBind(
      OnModelBoundListener<AVDateIdModel_, DateIdHolder> onModelBoundListener) {
    // The mutation check precedes the write, so a rejected change leaves the old listener in
    // place; null removes the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DateIdHolder object) {
    // The superclass unbinds first and the listener hears about it afterwards, the reverse of the
    // visibility callbacks' order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVDateIdModel_ onUnbind(
      OnModelUnboundListener<AVDateIdModel_, DateIdHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DateIdHolder object) {
    // The listener receives this model, the holder and the new state before the superclass handles
    // it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVDateIdModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVDateIdModel_, DateIdHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DateIdHolder object) {
    // Forwards both percentages and pixel sizes unchanged, then lets the superclass run.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVDateIdModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVDateIdModel_, DateIdHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AVDateIdModel_ advert(AdvertAV advert) {
    onMutation();
    // A null advert is accepted; equals treats two nulls as equal and hashCode counts it as 0.
    this.advert = advert;
    return this;
  }

  public AdvertAV advert() {
    return this.advert;
  }

  @Override
  public AVDateIdModel_ id(long id) {
    // These id overloads all delegate to EpoxyModel and return this narrowed to AVDateIdModel_ so
    // chains keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public AVDateIdModel_ id(Number... _epoxyIdHashCodeInputs) {
    super.id(_epoxyIdHashCodeInputs);
    return this;
  }

  @Override
  public AVDateIdModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVDateIdModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVDateIdModel_ id(CharSequence key, CharSequence... _epoxyIdHashCodeInputs) {
    super.id(key, _epoxyIdHashCodeInputs);
    return this;
  }

  @Override
  public AVDateIdModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVDateIdModel_ layout(int layoutRes) {
    // Overrides getDefaultLayout for this one model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVDateIdModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AVDateIdModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVDateIdModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVDateIdModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DateIdHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used; every call returns a new DateIdHolder.
    return new DateIdHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when layout(int) was not called.
    return R.layout.adview_date_id_holder_item;
  }

  @Override
  public AVDateIdModel_ reset() {
    // Fields added here are nulled before super.reset(), leaving the model as if newly built.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.advert = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVDateIdModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AVDateIdModel_ that = (AVDateIdModel_) o;
    // Only presence is compared, so replacing one listener with a different non-null one keeps the
    // models equal, while removing it makes them differ.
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
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener contributes 1 before the remaining multiplications: with super hash h and
    // only the unbound listener set, the result is 31^5 * h + 31^3 = 31^5 * h + 29791, wrapping on
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // advert is printed by its own toString and the superclass text is appended after the closing
    // brace.
    return "AVDateIdModel_{" +
        "advert=" + advert +
        "}" + super.toString();
  }
}
