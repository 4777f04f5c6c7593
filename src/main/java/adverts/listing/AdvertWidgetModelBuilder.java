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

    AdvertWidgetModelBuilder setShowSeenStatus2(boolean showSeenStatus);

    AdvertWidgetModelBuilder setItemPosition2(int itemPosition);

    AdvertWidgetModelBuilder setPaddingEnd2(int padding);

    AdvertWidgetModelBuilder setPage(@NonNull RudderPage page);

    AdvertWidgetModelBuilder setListingAdvert(@NonNull ListingAdvert listingAdvert);

    AdvertWidgetModelBuilder setPaddingTop2(int padding);

    AdvertWidgetModelBuilder setListingType2(@NonNull ListingType listingType);

    AdvertWidgetModelBuilder setAdditionalAnalyticsData2(@Nullable AdditionalAnalyticsData additionalAnalyticsData);

    AdvertWidgetModelBuilder setShowDivider2(boolean showDivider);

    /**
     * Sets the model's identity rather than a bound property; pairs with setId.
     */
    AdvertWidgetModelBuilder setKey(@Nullable CharSequence key);

    AdvertWidgetModelBuilder setAnalyticsAdvert(@NonNull AnalyticsAdvert analyticsAdvert);

    AdvertWidgetModelBuilder setStyle(@NonNull AdvertWidgetStyle style);

    AdvertWidgetModelBuilder setOpenAdvertAutomatically2(boolean openAdvertAutomatically);

    AdvertWidgetModelBuilder setId(long id);

    AdvertWidgetModelBuilder setPaddingStart2(int padding);

    AdvertWidgetModelBuilder setListener3(@Nullable AdvertWidgetModel.AdvertWidgetListener listener);

    AdvertWidgetModelBuilder setBackground2(@Nullable Drawable background);
}
