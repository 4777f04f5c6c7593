package by.zalrezo.adview.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import mappers.toAdvertSummary
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.analytics.MessageTemplateClickedEvent
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.ui.action.entity.ActionBump
import by.zalrezo.adview.ui.action.entity.ActionHighlight
import by.zalrezo.adview.ui.action.entity.ActionPolepos
import by.zalrezo.adview.ui.action.entity.ActionRibbon
import by.zalrezo.adview.ui.action.entity.ActionVasPackage
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filters
import by.zalrezo.searchapi.backend.entity.Attribute
import analytics.events2.ClickRudderEvent
import analytics.events2.PageViewEvent
import analytics.AnalyticsTracker
import app.mediator.FeatureProvider
import navigation.AdViewNavigator
import app.analytics9.AnalyticsData
import auth4.LoginHandler
import templates.MessageTemplate
import by.zalrezo.basket.BasketRepository
import by.zalrezo.booking.repository.BookingRepository
import conversation.ConversationInfo
import javax.inject.Inject

class AdViewVM @Inject constructor(
    private val advertRepository: AdvertRepository,
    private val favoritesRepository: FavoritesRepository,
    private val mapNavigator: FeatureProvider,
    private val adViewTracker: AdViewTracker,
    private val adViewNavigator: AdViewNavigator,
    private val authChecker: LoginHandler,
    private val appPreferences: AppPreferences,
    private val advertStatpoints: AdvertStatpoints,
    private val basketRepository: BasketRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val filters: Filters,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    private var currentAdvert: AdvertAV? = null

    val advertState: MutableLiveData<ViewState> = MutableLiveData<ViewState>()

    // Event to trigger login screen when an unauthenticated user tries to write
    val loginRequiredEvent: MutableLiveData<Resource<Unit>> = MutableLiveData()

    val isBookingInProgress: MutableLiveData<Boolean> = MutableLiveData()

    // Complaint events
    val complaintEvents: MutableLiveData<Resource<ComplaintData>> = MutableLiveData()

    fun openMap(context: Context?) {
        // With no advert in the current view state, nothing is tracked and no map opens.
        advertState.value?.toAdvert()?.let { advert ->
            val analyticsObject = RudderObject(
                componentId = "ad_detail:element:map",
                type = RudderObject.Type.UI_ELEMENT,
                target = "AV map",
                text = currentAdvert?.analyticsData?.categoryPath,
                adId = currentAdvert?.id
            )

            val analyticsPage = RudderPage(name = RudderPage.Name.ADVIEW, type = RudderPage.Type.ADVIEW)
            val eventSummary = advert.analyticsData.toAdvertSummary()
            analyticsTracker.track(ClickRudderEvent(
                name = "Expand map",
                rudderObject = analyticsObject,
                rudderPage = analyticsPage,
                advertSummary = eventSummary
            ))

            // Coordinate values joined into a comma-separated string for the map screen
            val coords = (advert.rawParameters["coordinates"] as? Attribute.ListAttribute)?.values
                ?.let { kotlin.collections.b0_2.Y(it) }?.joinToString(",")
            // Both checks come after the click is tracked, so a missing coordinates attribute, a
            // non-list attribute or a null context still records "Expand map" but opens nothing.
            if (coords != null && context != null) {
                val intent: Intent = mapNavigator.mapFeature().getMapActivityIntent(context, coords)
                context.startActivity(intent)
            }
        }
    }

    fun trackMapImpression() {
        // Before an advert is set, text and adId are sent as null.
        val analyticsObject = RudderObject(
            componentId = "AV:map",
            type = RudderObject.Type.UI_ELEMENT,
            text = currentAdvert?.analyticsData?.categoryPath,
            adId = currentAdvert?.id
        )
        val analyticsPage = RudderPage(name = RudderPage.Name.ADVIEW, type = RudderPage.Type.ADVIEW)
        analyticsTracker.track(
            PageViewEvent(
                name = "AV map viewable impression",
                rudderObject = analyticsObject,
                rudderPage = analyticsPage
            )
        )
    }

    /**
     * Bump, Polepos and the VAS package are always offered, in that order around the conditional
     * items. For example, an advert with a non-blank ribbon that is already highlighted yields
     * [Bump, Polepos, VasPackage].
     */
    fun buildAdActions(advertAv: AdvertAV): List<AdActionItem> {
        val result = mutableListOf<AdActionItem>()
        result.add(ActionBump)
        result.add(ActionPolepos)
        // A null, empty or whitespace-only ribbon counts as having none, so the ribbon action is
        // offered.
        if (advertAv.ribbon.isNullOrBlank()) {
            result.add(ActionRibbon)
        }
        if (!advertAv.isHighlight) {
            result.add(ActionHighlight)
        }

        result.add(ActionVasPackage)
        return result
    }

    fun onMessageTemplateClick(template: MessageTemplate, searchUid: String?) {
        // Tracking is skipped when no advert has been set, but the login and conversation steps
        // below still run.
        currentAdvert?.let { advert ->
            analyticsTracker.track(MessageTemplateClickedEvent(template.id, template.text, advert.id))
        }
        // The template click is tracked before this check, so it is recorded even when the user is
        // sent to log in. No conversation is opened in that case.
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.p(Resource(Unit))
            return
        }
        // While a conversation is already in progress, a repeated tap opens nothing more.
        if (!advertRepository.isConversationInProgress()) {
            openConversation(template.text, searchUid, true)
        }
    }

    fun addToBasket() {
        // Nothing is added to the basket when no advert has been set.
        currentAdvert?.let { advert ->
            basketRepository.add(advert.id, currentAdvert?.analyticsData)
        }
    }

    enum class ConversationClickSource {
        ADVIEW,
        GALLERY
    }

    data class BookingData(
        val isBookingVisible: Boolean,
        val isBookingInProgress: Boolean,
        val isBookingTipVisible: Boolean,
        val bookingPriceText: String?,
        val bookingPeriodText: String? = null,
        val isCachePrice: Boolean = false
    ) {
        /**
         * Only null means no price. Any non-null text counts as a price.
         */
        fun hasBookingPrice(): Boolean = bookingPriceText != null
        /**
         * Booking counts as active while either flag is set. For example, visible=false with
         * inProgress=true gives true.
         */
        fun isBookingActive(): Boolean = isBookingVisible || isBookingInProgress
    }

    companion object

    data class ComplaintData(
        val adId: Long,
        val adLink: String,
        val isBooking: Boolean
    )

    data class GalleryData(
        val images: List<String>,
        val showFavorite: Boolean,
        val isFavorite: Boolean,
        val startPosition: Int,
        val showPhoneButton: Boolean,
        val isCallInProgress: Boolean,
        val showWriteMessage: Boolean,
        val youtubeVideoId: String?,
        val bookingData: BookingData
    )

    data class OpenAllApartmentsData(
        val title: String, val query: String
    )

    data class OpenConversationData(
        val conversationData: ConversationInfo,
        val advert: AnalyticsAdvert,
        val source: ConversationClickSource,
        val message: String?,
        val isMessageTemplate: Boolean,
    )

    data class OpenGalleryData(
        val imgs: List<String>, val selected: Int, val analyticsParams: AnalyticsData
    )
}
