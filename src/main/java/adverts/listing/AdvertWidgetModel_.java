/*
 * Concrete Epoxy model for an advert list item: it adds fluent setters over AdvertWidgetModel's
 * state, debug checks that the state is not changed once the model is in a controller, and value
 * equality that decides whether an item differs. Each value setter calls onMutation and then
 * either assigns one of this class's four fields (listingAdvert, analyticsAdvert, style, page) or
 * calls the parent's setter. hashCode, equals and toString cover the same fifteen values in the
 * same order, so a new property must be added to all three. A model must be fully configured
 * before addTo, or the bind-time checks report the change.
 */
package adverts.listing;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adverts.design.data.AdvertWidgetStyle;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.analytics.entity.AnalyticsAdvert;
import by.zalrezo.analytics.rudder.events.entity.RudderPage;
import by.zalrezo.sharedmodels.model.ListingType;

import analytics8.AdditionalAnalyticsData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AdvertWidgetModel_ extends AdvertWidgetModel implements GeneratedModel<AdvertWidgetModel.AdvertWidgetHolder>, AdvertWidgetModelBuilder {

  public AdvertWidgetModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent has registered the model, addWithDebugValidation records its hash code at
    // that moment. The validate calls in handlePreBind and handlePostBind compare against that
    // recorded value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AdvertWidgetModel.AdvertWidgetHolder object, final int position) {
    // Throws if the current hash code differs from the one recorded in addTo, meaning a value that
    // feeds hashCode changed after adding. The message names the window in which the change
    // happened.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AdvertWidgetModel.AdvertWidgetHolder object, int position) {
    // Same check once binding is done, so a bind that alters the model itself is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AdvertWidgetModel.AdvertWidgetHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AdvertWidgetModel.AdvertWidgetHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdvertWidgetModel.AdvertWidgetHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdvertWidgetModel.AdvertWidgetHolder createNewHolder(ViewParent parent) {
    // The parent view is not used, and the holder is created empty.
    return new AdvertWidgetModel.AdvertWidgetHolder();
  }

  @Override
  public AdvertWidgetModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    // Returns this typed as AdvertWidgetModel_ so chained calls keep access to the setters below.
    // Every other override here that only calls super follows the same pattern.
    return this;
  }

  @Override
  public AdvertWidgetModel_ id(long id) {
    // Routes through setId so both numeric paths share one implementation. id(CharSequence) does
    // the same through setKey.
    return setId(id);
  }

  @Override
  public AdvertWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdvertWidgetModel_ id(CharSequence key) {
    return setKey(key);
  }

  @Override
  public AdvertWidgetModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public AdvertWidgetModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AdvertWidgetModel_ id(Number... _epoxyIDArray) {
    super.id(_epoxyIDArray);
    return this;
  }

  @Override
  public AdvertWidgetModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdvertWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean getOpenAdvertAutomatically() {
    return super.getOpenAdvertAutomatically();
  }

  @Override
  public AdvertWidgetModel_ reset() {
    // Subclass fields go back to a new model's values before super.reset(). The @NonNull fields
    // become null here, so they must be set again before the model is bound.
    listingAdvert = null;
    analyticsAdvert = null;
    style = null;
    page = null;
    // From here on the parent's setters are called directly instead of the fluent ones, so
    // resetting never goes through onMutation.
    super.setShowDivider(false);
    super.setPaddingTop(0);
    super.setPaddingStart(0);
    super.setPaddingEnd(0);
    super.setBackground(null);
    super.setListener(null);
    super.setOpenAdvertAutomatically(true);
    super.setShowSeenStatus(true);
    super.setAdditionalAnalyticsData(null);
    super.setListingType(ListingType.UNKNOWN);
    super.setItemPosition(-1);
    super.reset();
    return this;
  }

  @Override
  public AdvertWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdvertWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int hashCode() {
    // 31^4; the first step below brings the parent hash to a factor of 31^5
    int result = super.hashCode() * 923521;
    // A null field contributes 0, so the four fields that reset leaves null still hash without
    // error.
    result = 31 * result + (listingAdvert != null ? listingAdvert.hashCode() : 0);
    result = 31 * result + (analyticsAdvert != null ? analyticsAdvert.hashCode() : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    result = 31 * result + (page != null ? page.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    // Each step multiplies by 31 and adds one value. paddingTop is followed by nine more steps, so
    // raising it by 1 shifts the result by 31^9 (with int overflow), while raising itemPosition by
    // 1 shifts it by exactly 1.
    result = 31 * result + getPaddingTop();
    result = 31 * result + getPaddingStart();
    result = 31 * result + getPaddingEnd();
    result = 31 * result + (getBackground() != null ? getBackground().hashCode() : 0);
    // Only whether a listener is present counts, so replacing one non-null listener with another
    // leaves the hash unchanged. equals makes the same choice.
    result = 31 * result + (getListener() != null ? 1 : 0);
    result = 31 * result + (getOpenAdvertAutomatically() ? 1 : 0);
    result = 31 * result + (getShowSeenStatus() ? 1 : 0);
    result = 31 * result + (getAdditionalAnalyticsData() != null ? getAdditionalAnalyticsData().hashCode() : 0);
    result = 31 * result + (getListingType() != null ? getListingType().hashCode() : 0);
    result = 31 * result + getItemPosition();
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AdvertWidgetModel_)) return false;
    // Parent state must match first. The fifteen values here are then compared one by one, in the
    // same order as hashCode.
    if (!super.equals(o)) return false;

    AdvertWidgetModel_ that = (AdvertWidgetModel_) o;
    // A null field equals only another null, so two models fresh from reset compare equal on these
    // four.
    if (listingAdvert != null ? !listingAdvert.equals(that.listingAdvert) : that.listingAdvert != null) {
      return false;
    }
    if (analyticsAdvert != null ? !analyticsAdvert.equals(that.analyticsAdvert) : that.analyticsAdvert != null) {
      return false;
    }
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    if (page != null ? !page.equals(that.page) : that.page != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getPaddingTop() != that.getPaddingTop()) {
      return false;
    }
    if (getPaddingStart() != that.getPaddingStart()) {
      return false;
    }
    if (getPaddingEnd() != that.getPaddingEnd()) {
      return false;
    }
    if (getBackground() != null ? !getBackground().equals(that.getBackground()) : that.getBackground() != null) {
      return false;
    }
    // Compares presence only, matching hashCode: two models with different non-null listeners are
    // equal here.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    if (getOpenAdvertAutomatically() != that.getOpenAdvertAutomatically()) {
      return false;
    }
    if (getShowSeenStatus() != that.getShowSeenStatus()) {
      return false;
    }
    if (getAdditionalAnalyticsData() != null ? !getAdditionalAnalyticsData().equals(that.getAdditionalAnalyticsData()) : that.getAdditionalAnalyticsData() != null) {
      return false;
    }
    if (getListingType() != null ? !getListingType().equals(that.getListingType()) : that.getListingType() != null) {
      return false;
    }
    if (getItemPosition() != that.getItemPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Lists the same values that equals compares, followed by the parent's text.
    return "AdvertWidgetViewHolder_{"
        + "listingAdvert=" + listingAdvert
        + ", analyticsAdvert=" + analyticsAdvert
        + ", style=" + style
        + ", page=" + page
        + ", showDivider=" + getShowDivider()
        + ", paddingTop=" + getPaddingTop()
        + ", paddingStart=" + getPaddingStart()
        + ", paddingEnd=" + getPaddingEnd()
        + ", background=" + getBackground()
        + ", listener=" + getListener()
        + ", isOpenAdvertAutomatically=" + getOpenAdvertAutomatically()
        + ", showSeenStatus=" + getShowSeenStatus()
        + ", additionalAnalyticsData=" + getAdditionalAnalyticsData()
        + ", listingType=" + getListingType()
        + ", itemPosition=" + getItemPosition()
        + "}"
        + super.toString();
  }

  @Override
  public AdvertWidgetModel_ showSeenStatus(boolean value) {
    // onMutation comes first in every setter that changes a compared value, so the parent sees the
    // change before the old value is replaced.
    onMutation();
    super.setShowSeenStatus(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ itemPosition(int value) {
    onMutation();
    super.setItemPosition(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ paddingEnd(int value) {
    onMutation();
    super.setPaddingEnd(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ page(@NonNull RudderPage value) {
    onMutation();
    // The four @NonNull values are fields of this class assigned directly, while the rest go
    // through the parent's setters. Either way, all of them feed hashCode and equals.
    this.page = value;
    return this;
  }

  @Override
  public AdvertWidgetModel_ listingAdvert(@NonNull ListingAdvert value) {
    onMutation();
    this.listingAdvert = value;
    return this;
  }

  @Override
  public AdvertWidgetModel_ paddingTop(int value) {
    onMutation();
    super.setPaddingTop(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ listingType(@NonNull ListingType value) {
    onMutation();
    super.setListingType(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ additionalAnalyticsData(
      @Nullable AdditionalAnalyticsData value) {
    onMutation();
    super.setAdditionalAnalyticsData(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ showDivider(boolean value) {
    onMutation();
    super.setShowDivider(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ setKey(@Nullable CharSequence value) {
    // Unlike the value setters, this makes no onMutation call here. The identity change goes
    // straight to the parent's id, as setId does below.
    super.id(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ analyticsAdvert(@NonNull AnalyticsAdvert value) {
    onMutation();
    this.analyticsAdvert = value;
    return this;
  }

  @Override
  public AdvertWidgetModel_ style(@NonNull AdvertWidgetStyle value) {
    onMutation();
    this.style = value;
    return this;
  }

  @Override
  public AdvertWidgetModel_ openAdvertAutomatically(boolean value) {
    onMutation();
    super.setOpenAdvertAutomatically(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ setId(long value) {
    super.id(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ paddingStart(int value) {
    onMutation();
    super.setPaddingStart(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ listener(
      @Nullable AdvertWidgetModel.AdvertWidgetListener value) {
    onMutation();
    super.setListener(value);
    return this;
  }

  @Override
  public AdvertWidgetModel_ background(@Nullable Drawable value) {
    onMutation();
    super.setBackground(value);
    return this;
  }
}
