/*
 * Epoxy list model that shows one AdvertAV in the body row layout. It wraps AVBodyModel so a
 * controller can add it, bind it to a BodyHolder and report its visibility. The advert and the
 * four optional listeners are set through chained setters that call onMutation first, so all
 * configuration belongs before addTo. The bind, unbind and visibility callbacks invoke whichever
 * listeners are stored. equals and hashCode cover the advert and whether each listener is set, and
 * the library uses them both to diff rows and to check that a model was not altered after it was
 * added.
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

public class AVBodyModel_ extends AVBodyModel implements GeneratedModel<BodyHolder>, AVBodyModelBuilder {
  /**
   * Each listener slot starts null, and null means the matching callback is skipped; reset() puts
   * all four back to null.
   */
  private OnModelBoundListener<AVBodyModel_, BodyHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AVBodyModel_, BodyHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AVBodyModel_, BodyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AVBodyModel_, BodyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model first, then addWithDebugValidation records its state as the
    // baseline that the later validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BodyHolder object,
      final int position) {
    // Runs before binding, so a field changed after addTo, such as advert set again, fails here
    // with this message and the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BodyHolder object, int position) {
    // The bound listener runs only once the holder is bound; the check after it catches a bind or
    // listener that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVBodyModel_ onBind(
      OnModelBoundListener<AVBodyModel_, BodyHolder> onModelBoundListener) {
    // onMutation runs before the assignment so the library can reject the change once the model is
    // in a controller; passing null clears the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(BodyHolder object) {
    // Unlike the visibility callbacks, unbind lets the superclass finish first and only then calls
    // the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVBodyModel_ onUnbind(
      OnModelUnboundListener<AVBodyModel_, BodyHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BodyHolder object) {
    // Listener first, superclass second, and nothing extra when no listener is set.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVBodyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVBodyModel_, BodyHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BodyHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVBodyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVBodyModel_, BodyHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AVBodyModel_ advert(AdvertAV advert) {
    onMutation();
    // advert may be null; equals treats two null adverts as equal, and reset() sets it back to
    // null.
    this.advert = advert;
    return this;
  }

  public AdvertAV advert() {
    return this.advert;
  }

  @Override
  public AVBodyModel_ id(long id) {
    // Every id overload just forwards to EpoxyModel and returns this as AVBodyModel_, so chained
    // builder calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public AVBodyModel_ id(Number... _epoxyIdHashCodeInputs) {
    super.id(_epoxyIdHashCodeInputs);
    return this;
  }

  @Override
  public AVBodyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVBodyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVBodyModel_ id(CharSequence key, CharSequence... _epoxyIdHashCodeInputs) {
    super.id(key, _epoxyIdHashCodeInputs);
    return this;
  }

  @Override
  public AVBodyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVBodyModel_ layout(int layoutRes) {
    // Replaces the layout from getDefaultLayout for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVBodyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AVBodyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVBodyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVBodyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BodyHolder createNewHolder(android.view.ViewParent parent) {
    // parent is ignored; each call makes a new BodyHolder.
    return new BodyHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not set another layout.
    return R.layout.adview_body_holder_item;
  }

  @Override
  public AVBodyModel_ reset() {
    // Clears the fields added here before super.reset() clears the base state, so a reused model
    // keeps no old listener or advert.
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
    if (!(o instanceof AVBodyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AVBodyModel_ that = (AVBodyModel_) o;
    // Listeners count only by being set or not: two models with different bound listeners but
    // equal adverts are equal, so swapping one lambda for another is not seen as a change.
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
    // Each listener adds 1 if set and 0 if not. With super hash h, no listeners and a null advert,
    // the result is 31^5 * h, wrapping on int overflow; setting only the bound listener adds 31^4
    // = 923521 on top.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The advert prints through its own toString, then the superclass string is appended.
    return "AVBodyModel_{" +
        "advert=" + advert +
        "}" + super.toString();
  }
}
