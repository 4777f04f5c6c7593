/*
 * Chained-setter contract for the advert header model. Each method returns the builder, and
 * AVHeaderModel implements all twelve, narrowing the return type to itself. Annotations mark the
 * advert, analytics, listener and label list as non-null; among the object parameters, only the
 * booking price and the id accept null.
 */
package advert.header;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.AdViewVM;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.adview.ui.data.ServiceLabel;

import java.util.List;

public interface AVHeaderModelBuilder {

    AVHeaderModelBuilder setShowPrice(boolean show);

    AVHeaderModelBuilder setShowTime(boolean show);

    AVHeaderModelBuilder setShowBookingCardPromo(boolean show);

    AVHeaderModelBuilder setScreenAnalytics(@NonNull AdViewVM.ScreenAnalytics screenAnalytics);

    AVHeaderModelBuilder setListener(@NonNull AdViewHeaderModel.SoltaDexListener listener);

    AVHeaderModelBuilder setShowFavorite(boolean show);

    AVHeaderModelBuilder setFavorite(boolean favorite);

    AVHeaderModelBuilder setId(@Nullable CharSequence id);

    AVHeaderModelBuilder setAdvert(@NonNull AdvertAV advert);

    AVHeaderModelBuilder setServiceLabels(@NonNull List<ServiceLabel> serviceLabels);

    AVHeaderModelBuilder setNewFavoriteApiVersion(boolean isNewFavoriteApiVersion);

    AVHeaderModelBuilder setBookingPrice(@Nullable String price);
}
