/*
 * Configures and binds one address row in an Epoxy list. Setters record the advert, a row listener
 * and up to four lifecycle callbacks, and each calls onMutation first so Epoxy can refuse edits
 * once the model sits in a controller. addTo snapshots the state, and the pre-bind and post-bind
 * checks compare against that snapshot. equals and hashCode drive both diffing and that snapshot:
 * the advert counts by value, while each listener counts only as set or unset. Unless layout()
 * picks another, rows use R.layout.adview_address_holder_item and get a fresh AddressHolder.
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

public class AVAddressModel_ extends AVAddressModel implements GeneratedModel<AddressHolder>, AVAddressModelBuilder {
  /**
   * Optional callbacks that stay null until set. Each is invoked only when non-null and is cleared
   * by reset.
   */
  private OnModelBoundListener<AVAddressModel_, AddressHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AVAddressModel_, AddressHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AVAddressModel_, AddressHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AVAddressModel_, AddressHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state as it joins the controller, so the bind checks below can tell if
    // it changed afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AddressHolder object, final int position) {
    // Throws with this message if the hashCode no longer matches the one captured in addTo,
    // meaning a setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddressHolder object, final int position) {
    // The bound callback runs after the row is bound. The check that follows catches bind code or
    // a callback that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVAddressModel_ onBind(
       OnModelBoundListener<AVAddressModel_, AddressHolder> listener) {
    // onMutation runs before the assignment, so a forbidden change is caught before any field is
    // touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddressHolder object) {
    // super.unbind runs first, so the callback sees the holder after the model's own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVAddressModel_ onUnbind(
       OnModelUnboundListener<AVAddressModel_, AddressHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AddressHolder object) {
    // Here the callback runs before the superclass handler, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVAddressModel_ onVisibilityStateChanged(
       OnModelVisibilityStateChangedListener<AVAddressModel_, AddressHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddressHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVAddressModel_ onVisibilityChanged(
       OnModelVisibilityChangedListener<AVAddressModel_, AddressHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The advert takes part in equals and hashCode. A rebuilt model carrying a different advert
   * therefore differs, and Epoxy rebinds the row.
   */
  public AVAddressModel_ advert(AdvertAV advert) {
    onMutation();
    this.advert = advert;
    return this;
  }

  public AdvertAV advert() {
    return this.advert;
  }

  /**
   * Only a switch between null and non-null changes equality. Replacing one listener with another
   * leaves the model equal, so diffing sees no change.
   */
  public AVAddressModel_ listener(Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public Listener listener() {
    return this.listener;
  }

  /**
   * The id overloads, layout, spanSizeOverride, show and hide all delegate to the superclass. They
   * only narrow the return type so chains keep AVAddressModel_.
   */
  public AVAddressModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AVAddressModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public AVAddressModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public AVAddressModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AVAddressModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public AVAddressModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public AVAddressModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public AVAddressModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public AVAddressModel_ show() {
    super.show();
    return this;
  }

  public AVAddressModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public AVAddressModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AddressHolder createNewHolder(android.view.ViewParent parent) {
    // Each created view gets its own new AddressHolder.
    return new AddressHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.adview_address_holder_item;
  }

  @Override
  public AVAddressModel_ reset() {
    // All fields are cleared before super.reset restores the base model's own settings, which
    // leaves the model as if newly built.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.advert = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AVAddressModel_)) return false;
    // super.equals compares the base model state first. After that, listeners count only as
    // present or absent, while the advert is compared with its own equals.
    if (!super.equals(o)) return false;
    AVAddressModel_ that = (AVAddressModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 if set and 0 if not. From a base hash r, a set bound listener
    // gives 31r+1 and an unset one gives 31r; the value keeps multiplying by 31 per field, and int
    // overflow simply wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Using the advert's own hashCode keeps this consistent with equals, which compares the advert
    // by value.
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AVAddressModel_{" +
        "advert=" + advert +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
