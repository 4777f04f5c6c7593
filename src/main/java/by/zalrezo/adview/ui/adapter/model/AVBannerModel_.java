/*
 * Configures one banner row in an Epoxy list, holding an advert, an AvBannerHelper and up to four
 * lifecycle callbacks. Every setter calls onMutation before writing, addTo captures the state, and
 * the bind hooks throw if that state changed later. equals and hashCode compare the advert and the
 * helper by value but reduce each callback to set or unset, and this decides when diffing rebinds
 * a row. The default layout is R.layout.adview_banner_holder_item.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.R;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.re.banner.helper.AvBannerHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AVBannerModel_ extends AVBannerModel implements GeneratedModel<BannerHolder>, AVBannerModelBuilder {
  /**
   * Callbacks stay null until set, are called only when non-null, and are nulled again by reset.
   */
  private OnModelBoundListener<AVBannerModel_, BannerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AVBannerModel_, BannerHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AVBannerModel_, BannerHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AVBannerModel_, BannerHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so the state recorded for later checks is the state just added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BannerHolder object, final int position) {
    // Compares the current hashCode with the one recorded in addTo and throws with this message on
    // a mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BannerHolder object, final int position) {
    // Runs the bound callback first and then checks again, so a change made inside the callback or
    // during bind is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVBannerModel_ onBind(
       OnModelBoundListener<AVBannerModel_, BannerHolder> listener) {
    // Calling onMutation before storing the callback lets Epoxy reject the change while the model
    // is still unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BannerHolder object) {
    // The model's own unbind completes before the unbound callback is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVBannerModel_ onUnbind(
       OnModelUnboundListener<AVBannerModel_, BannerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BannerHolder object) {
    // The callback is notified ahead of the superclass visibility handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVBannerModel_ onVisibilityStateChanged(
       OnModelVisibilityStateChangedListener<AVBannerModel_, BannerHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVBannerModel_ onVisibilityChanged(
       OnModelVisibilityChangedListener<AVBannerModel_, BannerHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A different advert changes equals and hashCode, so Epoxy treats the rebuilt row as changed and
   * rebinds it.
   */
  public AVBannerModel_ advert(AdvertAV advert) {
    onMutation();
    this.advert = advert;
    return this;
  }

  public AdvertAV advert() {
    return this.advert;
  }

  /**
   * The helper is compared by value. Two helpers that are equal under their own equals leave the
   * model unchanged for diffing.
   */
  public AVBannerModel_ avBannerHelper(AvBannerHelper avBannerHelper) {
    onMutation();
    this.avBannerHelper = avBannerHelper;
    return this;
  }

  public AvBannerHelper avBannerHelper() {
    return this.avBannerHelper;
  }

  /**
   * These overloads, along with layout, spanSizeOverride, show and hide, only forward to the
   * superclass and return this as AVBannerModel_ for chaining.
   */
  public AVBannerModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AVBannerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public AVBannerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public AVBannerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AVBannerModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public AVBannerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public AVBannerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public AVBannerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public AVBannerModel_ show() {
    super.show();
    return this;
  }

  public AVBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public AVBannerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AVBannerModel_ reset() {
    // Clears callbacks, advert and helper, then lets super.reset clear the base settings.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.advert = null;
    this.avBannerHelper = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVBannerModel_)) return false;
    // The base state must match first. Callbacks then match whenever both are null or both are
    // non-null, even if they are different objects.
    if (!super.equals(o)) return false;
    AVBannerModel_ that = (AVBannerModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) return false;
    // Null-safe comparison: two null helpers match, while null against non-null does not.
    if (avBannerHelper != null ? !avBannerHelper.equals(that.avBannerHelper) : that.avBannerHelper != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 when present. For a base hash of 2 with only the bound callback set,
    // the first step gives 31*2+1 = 63, and the next three steps each multiply by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    // Null helpers hash as 0. Otherwise the helper's hashCode is mixed in, consistent with its use
    // in equals.
    result = 31 * result + (avBannerHelper != null ? avBannerHelper.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AVBannerModel_{" +
        "advert=" + advert +
        ", avBannerHelper=" + avBannerHelper +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was not called on this model.
    return R.layout.adview_banner_holder_item;
  }
}
