/*
 * Turns the ad view screen's list of AdViewItem values into Epoxy rows and routes clicks and
 * impressions from them to listener. setItems and the isExpandedParams setter store new state and
 * call requestModelBuild, and buildModels then walks the items in order. It matches each subtype
 * either to a classic Epoxy model or to a Compose block wrapped by zalrezoComposableInterop. Items
 * without an id, subtypes with no branch, and VIN or booking items missing their data add no row.
 * Small listener objects turn the models' own callback interfaces into AdViewListener calls.
 */
package by.zalrezo.adview.ui.adapter

import android.content.Context
import android.widget.ImageView
import advert.header.AVHeaderModel
import advert.header.AdViewHeaderModel
import adview.model.TextEntry
import adview.model.VasRecommendationItem
import adview.model.ListingAdvertItem
import adview.models.AVRatingViewHolderModel
import adview.models.ComplainModel
import adview.models.ComplainModel2
import adview.models.MapSectionModel
import adview.models.MapSectionModel_
import adview.models.Photo3dButtonModel
import adview.models.Photo3dViewHolderModel
import adview.models.SimilarAdvertsModel
import adview.models.SimilarAdvertsModel_
import app.device.LocaleSource
import app.priratro.render.UiEvent
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.adview.ui.adapter.model.AVBodyModel_
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.ui.data.BookingCancellationItem
import by.zalrezo.adview.ui.data.ServiceLabel
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.re.ui.widget.halva.InstallmentView
import by.zalrezo.sharedmodels.entity.SpanContent
import com.airbnb.epoxy.EpoxyController
import feedback2.ReviewData
import promo3.AvPromo

/**
 * Epoxy controller of the ad view screen: renders the screen's items and sends every click and
 * impression to listener (the ad view fragment).
 */
class AVEpoxyController(
    val listener: AdViewListener,
    private val adViewTracker: AdViewTracker,
    private val origin: String?,
    private val originListName: String?,
    val context: Context,
    private val appLocale: LocaleSource,
    private val isFavoritesVariantTwo: Boolean
) : EpoxyController() {

    /**
     * The last list passed to setItems, read by buildModels; it starts empty, so a build before
     * the first setItems adds no rows.
     */
    private var items: List<AdViewItem> = emptyList()

    /** Whether the parameter groups are shown in full; changing it rebuilds the list. */
    var isExpandedParams: Boolean = false
        set(value) {
            // A build is requested on every assignment, even one that repeats the current value.
            field = value
            requestModelBuild()
        }

    /** Replaces the whole list and schedules a rebuild. */
    fun setItems(items: List<AdViewItem>) {
        // Nothing is built here; the new models appear only when Epoxy runs buildModels.
        this.items = items
        requestModelBuild()
    }

    /**
     * Models are added in list order, so the order of items is the order of rows on screen, and
     * each model takes its item's id.
     */
    override fun buildModels() {
        // An item whose id is null is skipped entirely, since the rows need that id as their Epoxy
        // model id.
        items.forEach { item ->
            val id = item.id ?: return@forEach
            // Any subtype without a branch falls into the final else and adds no row.
            when (item) {
                is AdViewItem.Rating ->
                    AVRatingViewHolderModel().idText(id).setItem(item).setListener(listener).addTo(this)
                is AdViewItem.RatingsPreview ->
                    zalrezoComposableInterop(id, item) { AdViewContent(item, this).renderContent() }
                is AdViewItem.Region -> zalrezoComposableInterop(id, item, composeFunction = AddressContent(item, this))
                is AdViewItem.ServiceAddress ->
                    zalrezoComposableInterop(id, item, composeFunction = ButtonContent(item, this))
                is AdViewItem.SparesPartNumberDescription ->
                    zalrezoComposableInterop(id, item) { CopyableContent(item, this).renderContent() }
                is AdViewItem.FreeCancellation ->
                    zalrezoComposableInterop(id, item) { ItemsContent(item, this).renderContent() }
                is AdViewItem.GroupParams ->
                    zalrezoComposableInterop(id, item) { UrlContent(item, this).renderContent() }
                is AdViewItem.UserWidgetInfo ->
                    zalrezoComposableInterop(id, item, composeFunction = UserWidgetContent(item, this))
                is AdViewItem.VasRecommendation ->
                    zalrezoComposableInterop(id, item, composeFunction = VasRecommendationContent(item, this))
                is AdViewItem.MessageTemplates ->
                    zalrezoComposableInterop(id, item, composeFunction = RecommendationsContent(item, this))
                // The VIN block shows the VIN and opens the report for the full one: it needs both.
                is AdViewItem.VinParams -> {
                    // Copying both values into locals lets the null check smart-cast them to
                    // non-null for VinParamsContent.
                    val vin = item.vin
                    val vinFull = item.vinFull
                    if (vin != null && vinFull != null) {
                        zalrezoComposableInterop(id, item, composeFunction = VinParamsContent(vin, vinFull, listener))
                    }
                }
                is AdViewItem.MedicineDisclaimer ->
                    zalrezoComposableInterop(id, item, composeFunction = AVEpoxyControllerComposables.rowContent)
                is AdViewItem.MonthlyRentZalrezoMessagingInfo ->
                    zalrezoComposableInterop(id, item, composeFunction = AVEpoxyControllerComposables.headerContent)
                is AdViewItem.BookingSuccessRate -> item.bookingData.successRateData?.let {
                    // Added only when bookingData carries successRateData; without it let does not
                    // run and the item adds no row.
                    zalrezoComposableInterop(id, item, composeFunction = IconContent(it.bookingSuccessRate))
                }
                is AdViewItem.BuyWithThisProductAdverts -> zalrezoComposableInterop(id, item) {
                    by.zalrezo.adview.ui.compose.BuyWithThisProductAdverts(appLocale, item, listener::onChipClick,
                        listener::onBuyWithThisProductClick, listener::onFavoriteClick, onBuyWithThisProductBlockViewed = listener::onBuyWithThisProductShown)
                }
                is AdViewItem.Header -> AVHeaderModel().setId(id).setAdvert(item.advert).setFavorite(item.isFavorite)
                    .setShowFavorite(item.showIsFavorite).setShowTime(item.showTime).setShowPrice(item.showPrice)
                    .setBookingPrice(item.bookingPrice).setShowBookingCardPromo(item.showBookingZalrezoCardPromo)
                    .setNewFavoriteApiVersion(isFavoritesVariantTwo).setScreenAnalytics(item.screenAnalytics)
                    .setServiceLabels(item.serviceLabels).setListener(headerListener(item.advert)).addTo(this)
                is AdViewItem.Body -> AVBodyModel_().id(id).advert(item.advert).addTo(this)
                is AdViewItem.Address -> MapSectionModel_().setId(id).listener(mapListener).also { it.advert = item.advert }.addTo(this)
                is AdViewItem.Photo3D -> Photo3dViewHolderModel().idText(id).setItem(item).also { it.listener = photo3dListener }.addTo(this)
                is AdViewItem.Complain -> ComplainModel().idSelf(id).also { it.listener = complainListener }.addTo(this)
                // The seller's other adverts and the similar ones share the pro adverts' row; a click opens the advert.
                is AdViewItem.SimilarAdverts -> SimilarAdvertsModel_().idText(id)
                    .setItem(AdViewItem.SimilarAdvertsPro(item.title, item.adverts.filterIsInstance<ListingAdvertItem>(), item.isMlRecommendedAdverts))
                    .setListener(similarListener(listener::onRelatedAdvertClick)).addTo(this)
                is AdViewItem.SimilarAdvertsPro ->
                    SimilarAdvertsModel_().idText(id).setItem(item).setListener(similarListener(listener::onProAdvertClick)).addTo(this)
                else -> Unit
            }
        }
    }

    /** The header's photos, favourite button and labels, handed on to the screen. */
    private fun headerListener(advert: AdvertAV) = object : AdViewHeaderModel.SoltaDexListener {
        // The listId and screenAnalytics given by the header are ignored; the click is reported
        // with the analytics data of the advert captured when this listener was built.
        override fun onFavoriteClick(listId: Long, screenAnalytics: AdViewVM.ScreenAnalytics?) = listener.onFavoriteClick(advert.analyticsData)
        override fun onImageClicked(index: Int, target: ImageView) = listener.onPhotoClick(index, target)
        override fun onPhotoSelected(position: Int) = listener.onPhotoSwiped(position)
        override fun onServiceLabelClick(data: ServiceLabel) = listener.onServiceLabelClick(data)
        override fun reportVisibility(isVisible: Boolean) = listener.onTitleVisibilityChanged(isVisible)
        // Details and label clicks do nothing on this screen.
        override fun onDetailsClick() = Unit
        override fun onLabelClick(index: Int) = Unit
    }

    /**
     * Created once per controller and shared by every map model it builds; it only forwards to
     * listener.
     */
    private val mapListener = object : MapSectionModel.MapSectionListener {
        override fun onMapClicked() = listener.onMapClick()
        override fun onVisible() = listener.onMapShown()
    }

    /**
     * Shared by all 3D photo rows; the clicked item is passed on unchanged.
     */
    private val photo3dListener = object : Photo3dButtonModel.Photo3dListener {
        override fun onPhoto3dClicked(photo3dItem: AdViewItem.Photo3D) = listener.onPhoto3dClick(photo3dItem)
    }

    /**
     * Shared by all complaint rows; a complaint request becomes onReportAdvertClick.
     */
    private val complainListener = object : ComplainModel2.ComplainListener {
        override fun onComplainRequested() = listener.onReportAdvertClick()
    }

    /**
     * A new object per call, so each similar list sends clicks to the callback it was given:
     * related adverts for SimilarAdverts, pro adverts for SimilarAdvertsPro.
     */
    private fun similarListener(onClick: (AnalyticsAdvert) -> Unit) = object : SimilarAdvertsModel.SimilarAdvertsListener {
        override fun onAnalyticsAdvertClicked(analyticsAdvert: AnalyticsAdvert?) {
            // A null advert from the row is dropped instead of being passed on.
            analyticsAdvert?.let(onClick)
        }
        // Both kinds of similar list report their impression through the same
        // onSimilarAdvertsShown call.
        override fun onSimilarAdvertsVisible() = listener.onSimilarAdvertsShown()
    }

    /** Clicks and impressions of the ad view items. */
    interface AdViewListener {
        fun onManagementVisibilityChanged(isVisible: Boolean)
        fun onDeliveryOptionsClick()
        fun onBasketClick()
        fun onMapClick()
        fun onShowAllClick(stringRes: Int)
        fun onPromoteClick()
        fun onInlineBuyButtonVisibilityChanged(isVisible: Boolean)
        fun onInstallmentClick(type: InstallmentView.Companion.TYPE)
        fun onUserClick(userId: String)
        fun onPhotoSwiped(index: Int)
        fun onDeliveryInfoClick()
        fun onBookingCancellationClick(_items: List<BookingCancellationItem>)
        fun onBannerClick(item: AvPromo)
        fun onBannerShown(item: AvPromo)
        fun onVerificationClick()
        fun onServiceLabelClick(data: ServiceLabel)
        fun onMessageTemplateClick(template: TextEntry)
        fun onChipClick(chipId: String, advertIds: List<String>)
        fun onPhotoClick(index: Int, target: ImageView)
        fun onBuyWithThisProductClick(advert: AnalyticsAdvert)
        fun onBuyWithThisProductShown()
        fun onHideAdvertClick()
        fun onMarketAdvertClick(analyticsAdvert: AnalyticsAdvert)
        fun onInstallmentDetailsClick(type: InstallmentView.Companion.TYPE)
        fun onPhoneInListClick()
        fun onParamsShown(analyticsAdvert: AnalyticsAdvert)
        fun onLanvoMexClick(info: SpanContent?)
        fun onLanvoMexShown()
        fun onFavoriteClick(advert: AnalyticsAdvert)
        fun onLanvoMexInfoClick()
        fun onUpperRatingsClick(adId: Long, userId: String, isServices: Boolean)
        fun onParamsExpandClick(analyticsAdvert: AnalyticsAdvert)
        fun onInstallmentShown(type: InstallmentView.Companion.TYPE)
        fun onPriceInfoClick()
        fun onReadFullFeedbackClick(adId: Long, userId: String, isServices: Boolean)
        fun onCompanyInfoClick()
        fun onRelatedAdvertClick(analyticsAdvert: AnalyticsAdvert)
        fun onAdvertCardClick(listId: Long, screenAnalytics: AdViewVM.ScreenAnalytics)
        fun onShowAllRatingsClick(adId: Long, userId: String, isServices: Boolean)
        fun onWriteMessageClick()
        fun onReportAdvertClick()
        fun onLinkClick(url: String)
        fun onManageClick()
        fun onLanvoMexMoreClick()
        fun onTitleVisibilityChanged(isVisible: Boolean)
        fun onVasRecommendationClick(recommendationItem: VasRecommendationItem)
        fun onFollowClick()
        fun onUserCardVisible()
        fun onSimilarAdvertsShown()
        fun onEditClick()
        /**
         * Receives the analytics advert, the design advert and the booking price together, so the
         * screen can open the related booking advert without looking any of them up again.
         */
        fun onRelatedBookingAdvertClick(
            advert: AnalyticsAdvert,
            designAdvert: ListingAdvert,
            formatBookingPrice: AdvertViewFeatureApi.BookingPrice
        )
        fun onDescriptionExpanded()
        fun onCopyIdClick()
        fun onServerDrivenUiEvent(uiEvent: UiEvent)
        fun onCarouselItemClick(data: ReviewData, index: Int)
        fun onCreditClick()
        fun onProAdvertClick(analyticsAdvert: AnalyticsAdvert)
        fun onLeasingClick()
        fun onUserRatingsClick(userId: String)
        fun onPhoto3dClick(photo3dItem: AdViewItem.Photo3D)
        fun onVinReportClick(vin: String)
        fun onMapShown()
        fun onHelpClick()
        fun onMiddleRatingsClick(adId: Long, userId: String, isServices: Boolean)
        fun onPaymentLinkShown(paymentLink: AdViewItem.PaymentLink)
        fun onPaymentLinkClick(paymentLink: AdViewItem.PaymentLink)
        fun onDisclaimerClicked()
    }
}
