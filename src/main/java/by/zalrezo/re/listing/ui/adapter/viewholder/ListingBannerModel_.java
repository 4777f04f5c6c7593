/*
 * Epoxy model for the listing banner row: it layers chained setters and optional lifecycle
 * listeners on top of ListingBannerModel and forwards bind, unbind and visibility events to those
 * listeners. Each listener and property setter calls onMutation before writing, so Epoxy can
 * refuse changes to a model already handed to a controller. After addTo, the pre- and post-bind
 * hooks check that the model's state has not changed since it was added. reset returns every field
 * here to its default so an instance can be reused.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder;

import by.zalrezo.re.banner.helper.ListingBannerHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ListingBannerModel_ extends ListingBannerModel implements GeneratedModel<ListingBannerHolder>, ListingBannerModelBuilder {
  /**
   * Optional callbacks, where null means no listener. Equality and hashing only look at whether
   * each one is set.
   */
  private OnModelBoundListener<ListingBannerModel_, ListingBannerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListingBannerModel_, ListingBannerHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListingBannerModel_, ListingBannerHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListingBannerModel_, ListingBannerHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Enables the debug mutation checks once the superclass has added the model, so the bind hooks
    // below can detect changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListingBannerHolder dataBindingHolder, final int position) {
    // Runs before the holder is bound. A failure here means a setter was called after the model
    // was added. The position is passed along for the failure report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ListingBannerHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so the check also catches any change the
      // listener itself makes to the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListingBannerModel_ onBind(
      OnModelBoundListener<ListingBannerModel_, ListingBannerHolder> onModelBoundListener) {
    // This method stores the listener only after onMutation, like every other listener and
    // property setter here, so a model already added to a controller cannot silently drift from
    // what was diffed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ListingBannerHolder dataBindingHolder) {
    // The superclass unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListingBannerModel_ onUnbind(
      OnModelUnboundListener<ListingBannerModel_, ListingBannerHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListingBannerHolder dataBindingHolder) {
    // The listener fires before the superclass handler. The size-based visibility callback below
    // follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListingBannerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListingBannerModel_, ListingBannerHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListingBannerHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ListingBannerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListingBannerModel_, ListingBannerHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ListingBannerModel_ listingBannerHelper(ListingBannerHelper listingBannerHelper) {
    onMutation();
    this.listingBannerHelper = listingBannerHelper;
    return this;
  }

  /**
   * Plain getter with no checks. It returns null until set and again after reset.
   */
  public ListingBannerHelper listingBannerHelper() {
    return this.listingBannerHelper;
  }

  @Override
  public ListingBannerModel_ blockId(String blockId) {
    onMutation();
    this.blockId = blockId;
    return this;
  }

  public String blockId() {
    return this.blockId;
  }

  @Override
  public ListingBannerModel_ showDivider(boolean showDivider) {
    onMutation();
    // The divider flag is stored in the superclass and is reached through its setter and getter,
    // not through a field here.
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public ListingBannerModel_ id(long id) {
    // This override, like the other id, layout, span and show/hide overrides, only narrows the
    // return type to this class, so chained calls keep access to the banner setters. Any checks
    // stay in the superclass.
    super.id(id);
    return this;
  }

  @Override
  public ListingBannerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListingBannerModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ListingBannerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListingBannerModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ListingBannerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListingBannerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListingBannerModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ListingBannerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListingBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListingBannerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ListingBannerHolder createNewHolder(android.view.ViewParent parent) {
    // Creates a fresh holder on every call and does not use the parent view.
    return new ListingBannerHolder();
  }

  @Override
  public ListingBannerModel_ reset() {
    // Clears all four listeners, the helper, the block id and the divider before the superclass
    // reset, so a reused instance carries no state from its previous item.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listingBannerHelper = null;
    blockId = null;
    super.setShowDivider(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListingBannerModel_)) return false;
    // Superclass equality is checked first. Listeners are then compared only by whether each is
    // set, so swapping one lambda for another does not make the model look changed.
    if (!super.equals(o)) return false;
    ListingBannerModel_ that = (ListingBannerModel_) o;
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
    // The helper and block id use null-safe equals: two nulls count as equal, while null against
    // non-null does not.
    if (listingBannerHelper != null ? !listingBannerHelper.equals(that.listingBannerHelper) : that.listingBannerHelper != null) {
      return false;
    }
    if (blockId != null ? !blockId.equals(that.blockId) : that.blockId != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models share a hash. Example: if super.hashCode() is
    // h and only the bound listener is set, with everything else null or false, the result is
    // 31^7·h + 31^6 (31^6 = 887503681), wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listingBannerHelper != null ? listingBannerHelper.hashCode() : 0);
    result = 31 * result + (blockId != null ? blockId.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the content properties, leaving out the listeners, then appends the superclass
    // text.
    return "ListingBannerModel_{" +
        "listingBannerHelper=" + listingBannerHelper +
        ", blockId=" + blockId +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
