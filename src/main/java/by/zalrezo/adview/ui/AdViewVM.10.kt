package by.zalrezo.adview.ui

import app.account.AccountInfo
import app.mediator.FeatureProvider
import adview.model.ListingAdvertItem
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.booking.repository.BookingRepository2
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.subscriptions.repository.SubscriptionsRepository

// Nested view data and state types of the ad view: screen analytics, phone-display data and view states.
class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val favoritesRepository: FavoritesRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val accountInfo: AccountInfo,
    private val featureProvider: FeatureProvider,
    private val adViewTracker: AdViewTracker,
    private val advertStatpoints: AdvertStatpoints,
    private val bookingRepository: BookingRepository2
) : BaseViewModel() {

    /**
     * Only originListName is a var, so it can be reassigned after construction, and equals,
     * hashCode and copy use its current value.
     */
    data class ScreenAnalytics(
        val searchUid: String?,
        val listingPosition: Int?,
        val filterQuery: String?,
        val origin: String?,
        var originListName: String?,
        val listingAdRank: String?,
        val listingAdTotalRank: String?,
        val listingsAdsBlockName: String?,
        val listingPageNumber: String?,
        val personalRecommendationGenerationDate: String?
    )

    data class ShowPhonesData(
        val analyticsAdvert: AnalyticsAdvert,
        val source: PhoneFeatureApi.PhoneSource,
        val searchUid: String?,
        val userInfo: PhoneFeatureApi.UserData2
    )

    enum class SimilarAdvertType {
        PRO, RELATED, ZALREZO_MARKET, BUY_WITH_THIS_PRODUCT
    }

    /**
     * Being sealed, a `when` over ViewState is exhaustive with Idle, Data, Error and Placeholder.
     */
    sealed class ViewState {
        object Idle : ViewState()

        data class Data(
            val advert: AdvertAV,
            val isMyAdvert: Boolean,
            val isEcomAdvert: Boolean,
            val isShowWriteMessage: Boolean,
            val isCallVisible: Boolean,
            val advertItems: List<AdViewItem>,
            val similarAdvertsPro: List<AdViewItem>,
            val replyTime: String?,
            val bookingData: BookingData
        ) : ViewState() {

            val isWriteMessageAvailable: Boolean
                get() {
                    // A null or whitespace-only reply time counts as absent, so it hides the
                    // write-message action just as a missing one does.
                    val replyTimeExists = replyTime != null && !replyTime.isBlank()
                    // Every condition must hold. The action is withheld for the viewer's own
                    // advert, for ecom adverts, when the flag is off, and whenever booking is
                    // visible.
                    return replyTimeExists && !isMyAdvert && !isEcomAdvert && isShowWriteMessage && !bookingData.isBookingVisible
                }
        }

        /**
         * The cause may be null, so consumers cannot rely on an exception being present.
         */
        data class Error(val exception: Throwable?) : ViewState()

        /**
         * Every field defaults to null, so Placeholder() with no arguments is valid.
         */
        data class Placeholder(
            val title: String? = null,
            val description: String? = null,
            val similarAds: List<ListingAdvertItem>? = null,
            val error: ZalrezoBackendException? = null
        ) : ViewState()
    }

    companion object
}
