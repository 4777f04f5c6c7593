/*
 * Declares the chainable setters that configure one advert list item model before it goes into a
 * list. Every method returns the builder itself, so calls can be strung together. The model class
 * in this package implements it, and each of its setters records a change to that model's own
 * state.
 */
package adverts.listing;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics8.AdditionalAnalyticsData;
import by.zalrezo.adverts.design.data.AdvertWidgetStyle;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.analytics.entity.AnalyticsAdvert;
import by.zalrezo.analytics.rudder.events.entity.RudderPage;
import by.zalrezo.sharedmodels.model.ListingType;

public interface AdvertWidgetModelBuilder {

    AdvertWidgetModelBuilder showSeenStatus(boolean showSeenStatus);

    AdvertWidgetModelBuilder itemPosition(int itemPosition);

    AdvertWidgetModelBuilder paddingEnd(int padding);

    AdvertWidgetModelBuilder page(@NonNull RudderPage page);

    AdvertWidgetModelBuilder listingAdvert(@NonNull ListingAdvert listingAdvert);

    AdvertWidgetModelBuilder paddingTop(int padding);

    AdvertWidgetModelBuilder listingType(@NonNull ListingType listingType);

    AdvertWidgetModelBuilder additionalAnalyticsData(@Nullable AdditionalAnalyticsData additionalAnalyticsData);

    AdvertWidgetModelBuilder showDivider(boolean showDivider);

    /**
     * setKey and setId set the item's identity rather than a displayed property. The model's
     * id(CharSequence) and id(long) overloads forward to them.
     */
    AdvertWidgetModelBuilder setKey(@Nullable CharSequence key);

    AdvertWidgetModelBuilder analyticsAdvert(@NonNull AnalyticsAdvert analyticsAdvert);

    AdvertWidgetModelBuilder style(@NonNull AdvertWidgetStyle style);

    AdvertWidgetModelBuilder openAdvertAutomatically(boolean openAdvertAutomatically);

    AdvertWidgetModelBuilder setId(long id);

    AdvertWidgetModelBuilder paddingStart(int padding);

    AdvertWidgetModelBuilder listener(@Nullable AdvertWidgetModel.AdvertWidgetListener listener);

    AdvertWidgetModelBuilder background(@Nullable Drawable background);
}
