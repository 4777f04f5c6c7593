/*
 * Turns one listing advert into the ordered list of buttons for its card. buildListingItems fills
 * a single list through buildList and calls the add methods in a fixed order: basket, call,
 * booking, in-basket, then promo. Each adder appends at most one item, and only when its own check
 * passes, so the list holds zero to five buttons. The two basket checks split Active states by
 * count, so an advert gets the add-to-basket or the in-basket button but never both.
 */
package by.zalrezo.advertsapi.mappers

import adverts.listitem.ButtonUIItem
import adverts.listitem.isRealEstate
import analytics8.AdvertAnalyticsData
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.advertsapi.models.AdvertWidgetType
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.sharedmodels.model.ListingType

class AdvertItemsMapper {

    fun addBasketItem(
        listItems: MutableList<ButtonUIItem>,
        basketState: ListingAdvert.BasketState,
        analyticsAdvert: AnalyticsAdvert
    ) {
        if (basketState.isFreeState()) {
            listItems += ButtonUIItem.AddToBucketUIItem(basketState, analyticsAdvert)
        }
    }

    fun addFeaturedItem(
        listItems: MutableList<ButtonUIItem>,
        listingAdvert: ListingAdvert,
        analyticsAdvert: AnalyticsAdvert
    ) {
        if (listingAdvert.hasBooking) {
            listItems += ButtonUIItem.BookingButtonUIItem(listingAdvert, analyticsAdvert)
        }
    }

    fun addInfoItem(
        listItems: MutableList<ButtonUIItem>,
        listingAdvert: ListingAdvert,
        analyticsData: AdvertAnalyticsData,
        isRealEstate: Boolean
    ) {
        // Real-estate widgets and adverts from the VIP API hide the call button when B2C or
        // booking is on. For example, isShowPhone true with hasBooking true adds no call button
        // here, while addFeaturedItem still adds the booking button. Other adverts need only
        // isShowPhone.
        val showCall = if (isRealEstate || listingAdvert.fromVipAdsApi) {
            listingAdvert.isShowPhone && listingAdvert.b2cAvailable.not() && listingAdvert.hasBooking.not()
        } else {
            listingAdvert.isShowPhone
        }

        if (showCall) {
            listItems += ButtonUIItem.CallButtonUIItem(listingAdvert, analyticsData)
        }
    }

    fun addPaidItem(listItems: MutableList<ButtonUIItem>, listingAdvert: ListingAdvert) {
        if (listingAdvert.basketState.isPaidState()) {
            listItems += ButtonUIItem.InBasketButtonUIItem(listingAdvert)
        }
    }

    fun addSignInPromoItem(
        listItems: MutableList<ButtonUIItem>,
        listingAdvert: ListingAdvert,
        itemPosition: Int,
        isSignInUserVipStatus: Boolean,
        listingType: ListingType
    ) {
        if (listingAdvert.shouldSignInPromo(listingType, itemPosition, isSignInUserVipStatus)) {
            listItems += ButtonUIItem.VasButtonUIItem(listingAdvert)
        }
    }

    fun ListingAdvert.shouldSignInPromo(
        listingType: ListingType,
        itemPosition: Int,
        isSignInUser: Boolean
    ): Boolean {
        // The promo needs all five conditions: a single-region advert, a signed-in user, the
        // user's own advert, a GENERAL or MARKET listing, and an itemPosition of at least 9 (9
        // passes, 8 does not).
        val notAllowList = listingType == ListingType.GENERAL || listingType == ListingType.MARKET
        return !isMultiRegion &&
                isSignInUser &&
                isMy && notAllowList && itemPosition >= 9
    }

    fun buildListingItems(
        listingAdvert: ListingAdvert,
        analyticsData: AdvertAnalyticsData,
        itemPosition: Int,
        isSignInUserVipStatus: Boolean,
        advertWidgetType: AdvertWidgetType,
        listingType: ListingType
    ): List<ButtonUIItem> {
        // The order of these calls fixes the order of items in the returned list, so a new adder
        // needs its slot chosen here.
        return buildList {
            addBasketItem(this, listingAdvert.basketState, analyticsData.analyticsAdvert)
            addInfoItem(
                this,
                listingAdvert,
                analyticsData,
                advertWidgetType.isRealEstate()
            )
            addFeaturedItem(this, listingAdvert, analyticsData.analyticsAdvert)
            addPaidItem(this, listingAdvert)
            addSignInPromoItem(
                this,
                listingAdvert,
                itemPosition,
                isSignInUserVipStatus,
                listingType
            )
        }
    }

    /**
     * Active with a count of 0 or below counts as free, the mirror of isPaidState below; Inactive
     * and Unavailable are always free.
     */
    fun ListingAdvert.BasketState.isFreeState(): Boolean {
        return ((this is ListingAdvert.BasketState.Active && count <= 0L) ||
                this is ListingAdvert.BasketState.Inactive ||
                this is ListingAdvert.BasketState.Unavailable)
    }

    fun ListingAdvert.BasketState.isPaidState(): Boolean {
        return this is ListingAdvert.BasketState.Active && count > 0L
    }
}
