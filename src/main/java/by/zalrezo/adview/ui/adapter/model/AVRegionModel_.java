/*
 * A list-row model for a region row, extending AVRegionModel, that carries one advert and four
 * optional listeners. Setters call onMutation, store the value and return this, and they must run
 * before addTo, because the bind checks compare the state with what it was when the model was
 * added. The advert is compared by value in equals and hashCode, so a new advert object that is
 * equal to the old one does not make the row change. Listeners count only by whether they are set.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AVRegionModel_ extends AVRegionModel
    implements GeneratedModel<RegionHolder>, AVRegionModelBuilder {
  /**
   * Each listener is null until set and is cleared by reset; when null, the callback falls through
   * to the superclass alone.
   */
  private OnModelBoundListener<AVRegionModel_, RegionHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AVRegionModel_, RegionHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AVRegionModel_, RegionHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AVRegionModel_, RegionHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, RegionHolder viewHolder,
      final int position) {
    // Throws through Epoxy's validation if the advert or the set/unset state of a listener changed
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * The listener runs before validation, so a listener that changes the advert during bind is
   * detected.
   */
  @Override
  public void handlePostBind(final RegionHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVRegionModel_ onBind(
      OnModelBoundListener<AVRegionModel_, RegionHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the unbind listener is notified.
   */
  @Override
  public void unbind(RegionHolder object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVRegionModel_ onUnbind(
      OnModelUnboundListener<AVRegionModel_, RegionHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears about the change before the superclass does, in both visibility callbacks.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, RegionHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVRegionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVRegionModel_, RegionHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RegionHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVRegionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVRegionModel_, RegionHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null advert is accepted and stored as is; equals and hashCode treat null as a distinct
   * value.
   */
  @Override
  public AVRegionModel_ advert(AdvertAV advert) {
    onMutation();
    this.advert = advert;
    return this;
  }

  /**
   * A plain getter that does not call onMutation, so reading is allowed after the model is added.
   */
  public AdvertAV advert() {
    return advert;
  }

  @Override
  public AVRegionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AVRegionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVRegionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVRegionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVRegionModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AVRegionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVRegionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVRegionModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AVRegionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVRegionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVRegionModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call makes a fresh RegionHolder; the parent view is ignored.
   */
  @Override
  protected RegionHolder createNewHolder(android.view.ViewParent parent) {
    return new RegionHolder();
  }

  /**
   * Clears the advert along with the listeners before super.reset, so a reused model holds no data
   * from its last row.
   */
  @Override
  public AVRegionModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.advert = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared by nullness only, and the advert by its own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVRegionModel_)) return false;
    if (!super.equals(o)) return false;
    AVRegionModel_ that = (AVRegionModel_) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null advert equals only a null advert; otherwise AdvertAV.equals decides.
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) return false;
    return true;
  }

  /**
   * The advert's hashCode is added last, and a null advert counts as 0. With a super hash of 1, no
   * listeners and an advert hash of 5: 1·31⁴ = 923521, then ·31 + 5 = 28629156.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    return result;
  }

  /**
   * Uses the advert's own toString inside the braces, followed by the superclass text.
   */
  @Override
  public String toString() {
    return "AVRegionModel_{"
        + "advert=" + advert
        + "}"
        + super.toString();
  }
}
