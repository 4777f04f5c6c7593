/*
 * Declares the contract for a view that shows one listing advert. A host gives it a listener and
 * the open-automatically flag, then hands it an advert through bindAdvert with both its display
 * and its analytics data. User actions come back to the host through the listener's callbacks.
 * Subclasses do the actual drawing.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import analytics8.AdditionalAnalyticsData
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.sharedmodels.model.ListingType

abstract class AdvertWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every callback except onAnalyticsAction has an empty default body, so an implementer must
     * override only that one and can override any of the others it needs.
     */
    interface AdvertWidgetListener {
        fun onAdvertClick(analyticsAdvert: ListingAdvert) = Unit
        fun onAdvertDetailsOpened(analyticsAdvert: AnalyticsAdvert) = Unit
        fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert)
        fun onAdvertContact(advert: ListingAdvert) = Unit
        fun onAdvertFavorite(advert: ListingAdvert) = Unit
        fun onAdvertShare(advert: ListingAdvert) = Unit
        fun onCallClick(advert: ListingAdvert) = Unit
        fun onBookButtonClick(analyticsAdvert: AnalyticsAdvert) = Unit
        fun onUpAdvertClick(advert: ListingAdvert) = Unit
        fun onBookingPriceClick(
            analyticsAdvert: AnalyticsAdvert,
            designAdvert: ListingAdvert,
            formatBookingPrice: AdvertViewFeatureApi.BookingPrice
        ) = Unit
    }

    /**
     * The parameter is nullable, so hosts may pass null. What that does is up to each subclass.
     */
    abstract fun setListener(listener: AdvertWidgetListener?)
    abstract fun setIsOpenAdvertAutomatically(isOpenAutomatically: Boolean)
    /**
     * The display model and the analytics model of the same advert arrive as separate arguments,
     * so each callback can return the type it declares.
     */
    abstract fun bindAdvert(
        style: AdvertWidgetStyle,
        listingAdvert: ListingAdvert,
        analyticsAdvert: AnalyticsAdvert,
        showDivider: Boolean,
        page: RudderPage,
        showSeenStatus: Boolean,
        additionalAnalyticsData: AdditionalAnalyticsData?,
        listingType: ListingType,
        itemPosition: Int
    )
}
