/*
 * Turns a list of listing items into Epoxy models for a grid-based listing screen. Callers push
 * data through setAdverts and change view state through changeDisplayView, isFashion,
 * showMapWidget and the two footer methods. Each of these stores a field and requests a rebuild.
 * buildModels then reads those fields to build, per item, an advert widget, an ad banner, an Epoxy
 * section model or a Compose block. The current display view decides the advert styles, which
 * banner holder is used, the banner ids and each advert's grid span. User actions from every model
 * go back to the single Listener given at construction.
 */
package by.zalrezo.re.listing.ui.adapter

import adverts.listing.AdvertWidgetModel
import adverts.listing.AdvertWidgetModel_
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.ads2.AdsDependencies
import app.banner.epoxy.BannerNativeBigViewHolder as BannerZalrezoNativeBigViewHolder
import app.banner.epoxy.BannerNativeSquareViewHolder as BannerZalrezoNativeSquareViewHolder
import app.banner.epoxy.BannerNativeSuperBigViewHolder as BannerZalrezoNativeSuperBigViewHolder
import app.banner.epoxy.BannerNativeVerticalViewHolder as BannerZalrezoNativeVerticalViewHolder
import app.banner.epoxy.BannerViewHolder
import app.banner.epoxy.SlidersVerticalViewHolder
import app.banner.epoxy.SlidersViewHolder
import app.device.LocaleSource
import app.epoxy.base.SpaceDividerModel_
import app.footer.footerProgressViewHolder
import androidx.core.content.ContextCompat as ContextResources
import androidx.recyclerview.widget.GridLayoutManager
import app.listing.epoxy.CategoriesNavigatorModel
import app.listing.epoxy.FilterChipsModel
import app.listing.epoxy.FooterErrorModel
import app.listing.epoxy.MapSectionModel
import app.listing.epoxy.MultiRegionModel
import app.listing.epoxy.RecentAdvertsTitleModel as RecentAdvertsTitleModel_
import app.listing.epoxy.SplitTabsModel
import app.listing.epoxy.StoryModel
import app.listing.epoxy.categoriesNavigatorModel
import app.listing.epoxy.filterChipsHomePageModel
import app.listing.epoxy.footerErrorModel
import app.listing.epoxy.mapSectionModel
import app.listing.epoxy.multiRegionModel
import app.listing.epoxy.splitTabsModel
import app.listing.epoxy.storiesModel
import app.listing.epoxy.zeroResultsPlaceholderModel
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.compose.ui.theme.widgets.PromoBannerView
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.banner.utils.BannerType
import by.zalrezo.re.listing.backend.entity.FashionCard
import by.zalrezo.re.listing.backend.entity.FashionTab
import by.zalrezo.re.listing.ui.compose.RecommendationTabs
import by.zalrezo.re.listing.ui.compose.SeeAllAdvertsButton
import by.zalrezo.re.listing.ui.compose.fashion.FashionBlock
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.sharedmodels.model.ListingType
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.yandex.mobile.ads.banner.BannerAdSize
import promo.TourPromoView
import promo.TravelingPromoView

/**
 * The context is used to size inline banners and resolve the recent-widget background colour. The
 * ads dependencies are handed unchanged to every banner holder, and the locale source goes only to
 * the fashion block.
 */
class ListingController(
    private val listener: Listener,
    private val bannerHelper: AdsDependencies,
    private val context: Context,
    private val appLocale: LocaleSource
) : EpoxyController() {

    /**
     * One callback object serves every model. It extends each model's own listener interface, so
     * the same instance can be passed to the story, map, advert, tabs, region, chip and navigator
     * models. It also adds the methods that the Compose blocks call directly.
     */
    interface Listener : FooterErrorModel.FooterListener, StoryModel.StoryListener, MapSectionModel.MapSectionListener2,
        AdvertWidgetModel.AdvertWidgetListener, SplitTabsModel.SplitTabsListener, MultiRegionModel.MultiRegionListener,
        FilterChipsModel.FilterChipsListener, CategoriesNavigatorModel.CategoriesNavigatorListener {
        fun onPromoClick()
        fun onMapClick()
        fun onRecommendationTabSelected(tab: ListingItem.RecommendationTabs.Type)

        fun onFashionTabSelected(tab: FashionTab)
        fun onNoResultsAction()
        fun onFashionCardClick(item: FashionCard)
        fun onRetryClick()
        fun onMapToggle()
    }

    /**
     * The data source for buildModels. setAdverts replaces it wholesale, and its order becomes the
     * on-screen order and the index given to each advert.
     */
    private val listingItems = ArrayList<ListingItem>()
    /**
     * Starts at MINI until changeDisplayView is called. It is read at build time by advert
     * styling, banner selection, banner ids and the span lookup.
     */
    private var displayView: DisplayView = DisplayView.MINI
    /**
     * The footer flags are kept mutually exclusive by showFooterError and showFooterProgress, so
     * at most one footer is built.
     */
    private var isShowFooterProgress = false
    private var isShowFooterError = false
    /**
     * Only matters in the VERTICAL view, where it switches advert widgets to the FASHION style.
     */
    private var isFashion: Boolean = false
    /**
     * Defaults to true. It is forwarded to each map section model as its showMap flag.
     */
    private var showMapWidget: Boolean = true

    /**
     * Builds nothing when the list is empty, not even a footer. Otherwise it maps each item by its
     * type in list order and appends the footers last, progress before error.
     */
    override fun buildModels() {
        if (listingItems.isNotEmpty()) {
            // The index is the item's position in the whole list, not among adverts only.
            // addAdvertWidget uses it for VIP ids and for the first-item padding in the BIG view.
            listingItems.forEachIndexed { index, item ->
                when (item) {
                    is ListingItem.BannerItem -> addBanner(this, item)
                    is ListingItem.AdvertItem -> addAdvertWidget(
                        this, index, item.designData, item.analyticData
                    )
                    is ListingItem.RecentAdvertsWidgetItem -> addRecentWidget(this, index, item)
                    is ListingItem.StoriesItem -> {
                        storiesModel {
                            id(item.itemId)
                            stories(item.stories)
                            listener(listener)
                        }
                    }
                    is ListingItem.MapItem -> {
                        mapSectionModel {
                            idText(item.itemId)
                            showMap(showMapWidget)
                            topGeoBoxCoordinates(item.topGeoBoxCoordinate)
                            bottomGeoBoxCoordinates(item.bottomGeoBoxCoordinate)
                            advertsCoordinates(item.advertsCoordinates)
                            listener2(listener)
                        }
                    }
                    is ListingItem.MultiregionWidgetItem -> {
                        multiRegionModel {
                            id(item.itemId)
                            // The qualified reference picks the controller's field over any
                            // displayView member the model builder may have.
                            displayView(this@ListingController.displayView)
                            multiRegionItem(item)
                            listener(listener)
                        }
                    }
                    is ListingItem.SplitTabs -> {
                        splitTabsModel {
                            id(item.itemId)
                            listener(listener)
                            splitTabsItem(item)
                        }
                    }
                    is ListingItem.ZeroPlaceholderItem -> {
                        zeroResultsPlaceholderModel {
                            idText(item.itemId)
                            zeroResultsItem(item)
                        }
                    }
                    is ListingItem.FilterChipsItem -> filterChipsHomePageModel {
                        id(item.itemId)
                        filterChips(item)
                        listener(listener)
                    }
                    is ListingItem.CategoriesNavigatorItem -> categoriesNavigatorModel {
                        id(item.itemId)
                        categoriesNavigatorItem(item)
                        listener(listener)
                    }

                    is ListingItem.PromoBannerItem -> zalrezoComposableInterop(item.itemId) {
                        PromoBannerView { listener.onNoResultsAction() }
                    }
                    is ListingItem.TourPromoBannerItem -> zalrezoComposableInterop(item.itemId) {
                        TourPromoView(
                            isQuestBook = item.isMinsk,
                            onClickViewOffers = { listener.onMapClick() },
                            onClickViewQuestBook = { listener.onMapToggle() },
                        )
                    }
                    is ListingItem.TravelingPromoBannerItem -> zalrezoComposableInterop(item.itemId) {
                        TravelingPromoView(
                            onClick = { listener.onRetryClick() },
                        )
                    }
                    is ListingItem.FashionBlockItem -> zalrezoComposableInterop(item.itemId) {
                        FashionBlock(
                            appLocale = appLocale,
                            data = item.fashionBlockResponse,
                            selectedTab = item.selectedTab,
                            onTabClick = { listener.onFashionTabSelected(it) },
                            onFashionCardClick = { listener.onFashionCardClick(it) },
                        )
                    }
                    is ListingItem.RecommendationTabs -> zalrezoComposableInterop(item.itemId) {
                        RecommendationTabs(item.type) { listener.onRecommendationTabSelected(it) }
                    }
                    is ListingItem.SeeAllAdvertsButtonItem -> zalrezoComposableInterop(item.itemId) {
                        SeeAllAdvertsButton { listener.onPromoClick() }
                    }
                }
            }
            // The footer ids are fixed strings. A footer that stays shown across rebuilds
            // therefore keeps its identity instead of being re-created.
            if (isShowFooterProgress) {
                footerProgressViewHolder {
                    id("footer_progress")
                }
            }
            if (isShowFooterError) {
                footerErrorModel {
                    idText("footer_error")
                    listener(listener)
                }
            }
        }
    }

    /**
     * The rebuild re-evaluates advert styles and banner holders. It also changes every banner id,
     * because bannerId mixes in the display view.
     */
    fun changeDisplayView(displayView: DisplayView) {
        this.displayView = displayView
        requestModelBuild()
    }

    /**
     * The new style only appears on adverts while the display view is VERTICAL.
     */
    fun isFashion(isFashion: Boolean) {
        this.isFashion = isFashion
        requestModelBuild()
    }

    /**
     * The incoming list's items are copied into the controller's own list, so the controller's
     * list is not tied to the caller's list object. Calling this twice before a build runs
     * registers two listeners, and both fire after that same build.
     */
    fun setAdverts(adverts: List<ListingItem>, onModelsBuilt: () -> Unit) {
        listingItems.clear()
        listingItems.addAll(adverts)
        requestModelBuild()
        // Fires once, after the next build has finished, then unregisters itself.
        addModelBuildListener(object : OnModelBuildFinishedListener {
            override fun onModelBuildFinished(result: DiffResult) {
                onModelsBuilt()
                removeModelBuildListener(this)
            }
        })
    }

    /**
     * Showing the error hides the progress footer. Hiding the error leaves the progress flag as it
     * was.
     */
    fun showFooterError(isShow: Boolean) {
        if (isShow) {
            isShowFooterProgress = false
            isShowFooterError = true
        } else {
            isShowFooterError = false
        }
        requestModelBuild()
    }

    /**
     * The mirror of showFooterError: showing progress clears the error flag, and hiding progress
     * leaves the error flag alone.
     */
    fun showFooterProgress(isShow: Boolean) {
        if (isShow) {
            isShowFooterProgress = true
            isShowFooterError = false
        } else {
            isShowFooterProgress = false
        }
        requestModelBuild()
    }

    /**
     * In the VERTICAL view an advert takes one column of the grid; every other row, and each advert of the MINI and
     * BIG views, its whole width.
     */
    override fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // spanCount is the controller's configured span count. For example, with a span count of 2
        // in the VERTICAL view, two advert widgets share a row, while a banner or map section
        // fills the row alone.
        override fun getSpanSize(position: Int): Int =
            if (displayView == DisplayView.VERTICAL && adapter.getModelAtPosition(position) is AdvertWidgetModel) 1 else spanCount
    }

    /**
     * Rebuilds so that existing map section models receive the new flag.
     */
    fun showMapWidget(show: Boolean) {
        showMapWidget = show
        requestModelBuild()
    }

    /**
     * Chooses a holder class from the banner type, and for NATIVE and NATIVE_SLIDER also from the
     * display view. Every branch sets the hashed id, the block id, the shared ads dependencies and
     * the banner's uuid.
     */
    private fun addBanner(collector: ModelCollector, banner: ListingItem.BannerItem) {
        when (banner.type) {
            BannerType.BANNER -> collector.add(
                BannerViewHolder().apply {
                    // Both plain banner types use an inline size from the ads SDK, built from the
                    // context and fixed width and height values: 320 by 100 here and 300 by 250
                    // below.
                    ids(bannerId(banner.itemId, displayView))
                    adSize(
                        BannerAdSize.inlineSize(
                            context,
                            320,
                            100
                        )
                    )
                    blockId(banner.blockId)
                    helper(bannerHelper)
                    uuid(banner.uuid)
                }
            )
            BannerType.BANNER_300_250 -> collector.add(
                BannerViewHolder().apply {
                    ids(bannerId(banner.itemId, displayView))
                    adSize(BannerAdSize.inlineSize(context, 300, 250))
                    blockId(banner.blockId)
                    helper(bannerHelper)
                    uuid(banner.uuid)
                }
            )
            BannerType.INTERSCROLLER -> collector.add(
                BannerZalrezoNativeSuperBigViewHolder().apply {
                    ids(bannerId(banner.itemId, displayView))
                    // On the native holders, bannerId receives the ad block id. This is separate
                    // from the numeric model id set by ids.
                    bannerId(banner.blockId)
                    helper(bannerHelper)
                    uuid(banner.uuid)
                }
            )
            BannerType.NATIVE -> {
                // In the VERTICAL view a native banner uses the vertical holder, and it is hidden
                // when the banner's value equals 8000. Other views use the square holder with no
                // visibility flag.
                if (displayView == DisplayView.VERTICAL) {
                    val isVisible = if (banner.value != 8000L) true else false
                    collector.add(
                        BannerZalrezoNativeVerticalViewHolder().apply {
                            ids(bannerId(banner.itemId, displayView))
                            bannerId(banner.blockId)
                            helper(bannerHelper)
                            uuid(banner.uuid)
                            visible(isVisible)
                        }
                    )
                } else {
                    collector.add(
                        BannerZalrezoNativeSquareViewHolder().apply {
                            ids(bannerId(banner.itemId, displayView))
                            bannerId(banner.blockId)
                            helper(bannerHelper)
                            uuid(banner.uuid)
                        }
                    )
                }
            }
            BannerType.NATIVE_SLIDER -> {
                // Sliders follow the same split as native banners: a vertical holder in the
                // VERTICAL view and the regular holder otherwise.
                if (displayView == DisplayView.VERTICAL) {
                    collector.add(
                        SlidersVerticalViewHolder().apply {
                            ids(bannerId(banner.itemId, displayView))
                            bannerId(banner.blockId)
                            helper(bannerHelper)
                            uuid(banner.uuid)
                        }
                    )
                } else {
                    collector.add(
                        SlidersViewHolder().apply {
                            ids(bannerId(banner.itemId, displayView))
                            bannerId(banner.blockId)
                            helper(bannerHelper)
                            uuid(banner.uuid)
                        }
                    )
                }
            }
            BannerType.NATIVE_BIG -> {
                collector.add(
                    BannerZalrezoNativeBigViewHolder().apply {
                        ids(bannerId(banner.itemId, displayView))
                        bannerId(banner.blockId)
                        helper(bannerHelper)
                        uuid(banner.uuid)
                    }
                )
            }
        }
    }

    /**
     * Builds one advert widget model whose style and layout extras depend on the display view. The
     * optional background is applied only when given, which happens only for adverts of the
     * recent-adverts widget. Every branch disables opening the advert automatically, tags the
     * model with the listing page and general listing type, and reports the advert's listing
     * position for analytics.
     */
    private fun addAdvertWidget(
        collector: ModelCollector,
        index: Int,
        designData: ListingAdvert,
        analyticsAdvert: AnalyticsAdvert,
        background: Drawable? = null
    ) {
        val id: String
        when (displayView) {
            DisplayView.MINI -> {
                val style = AdvertWidgetStyle.MINI
                // A VIP advert's id includes its list index. The same advert id at two positions
                // therefore gets two distinct model ids: advert 42 at index 3 gives vip:42:3,
                // while a regular advert 42 gives just 42.
                id = if (designData.isVip) vipAdvertId(designData.advertId, index) else advertId(designData.advertId)
                collector.add(
                    AdvertWidgetModel_().apply {
                        id(id)
                        listingAdvert(designData)
                        analyticsAdvert(analyticsAdvert)
                        style(style)
                        openAdvertAutomatically(false)
                        listener(this@ListingController.listener)
                        // Only the MINI view turns on the divider between widgets.
                        showDivider(true)
                        page(RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING))
                        background?.let { background(it) }
                        listingType(ListingType.GENERAL)
                        itemPosition(analyticsAdvert.listingAdPosition)
                    }
                )
            }
            DisplayView.BIG -> {
                // The padding is 12 dp only when the advert is the very first item of the whole
                // list (index 0), and 0 dp otherwise. An advert that follows a banner or section
                // gets no extra top space.
                val marginTop = if (index == 0) Android.dpToPxInt(12) else Android.dpToPxInt(0)
                val style =
                    if (designData.fromVipAdsApi) {
                        AdvertWidgetStyle.VIP
                    } else {
                        AdvertWidgetStyle.BIG
                    }
                id = if (designData.isVip) vipAdvertId(designData.advertId, index) else advertId(designData.advertId)
                collector.add(
                    AdvertWidgetModel_().apply {
                        id(id)
                        listingAdvert(designData)
                        analyticsAdvert(analyticsAdvert)
                        style(style)
                        openAdvertAutomatically(false)
                        listener(this@ListingController.listener)
                        paddingTop(marginTop)
                        page(RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING))
                        background?.let { background(it) }
                        listingType(ListingType.GENERAL)
                        itemPosition(analyticsAdvert.listingAdPosition)
                    }
                )
            }
            // No divider or padding is set here. Column placement comes from the span lookup
            // instead.
            DisplayView.VERTICAL -> {
                val style = if (isFashion) {
                    AdvertWidgetStyle.FASHION
                } else {
                    AdvertWidgetStyle.VERTICAL
                }
                id = if (designData.isVip) vipAdvertId(designData.advertId, index) else advertId(designData.advertId)
                collector.add(
                    AdvertWidgetModel_().apply {
                        id(id)
                        listingAdvert(designData)
                        analyticsAdvert(analyticsAdvert)
                        openAdvertAutomatically(false)
                        listener(this@ListingController.listener)
                        style(style)
                        page(RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING))
                        background?.let { background(it) }
                        listingType(ListingType.GENERAL)
                        itemPosition(analyticsAdvert.listingAdPosition)
                    }
                )
            }
        }
    }

    /**
     * Emits a title, then each recent advert drawn with the secondary surface colour as its
     * background, then a 6 dp divider in the same colour. Every advert in the widget receives the
     * widget's own list index. The title and divider ids are fixed strings.
     */
    private fun addRecentWidget(
        collector: ModelCollector,
        index: Int,
        item: ListingItem.RecentAdvertsWidgetItem
    ) {
        collector.add(
            RecentAdvertsTitleModel_().apply {
                // Because this id is constant, it stays unique only while the list holds a single
                // recent-adverts item.
                id("recent_adverts_title")
            }
        )

        // A single drawable is created here and passed to every advert of the widget.
        // addAdvertWidget applies it only because it is non-null.
        val backgroundColor = ColorDrawable(ContextResources.getColor(context, R.color.secondary_surface))
        item.adverts.forEach { advert ->
            addAdvertWidget(this, index, advert.listingAdvert, advert.analyticsAdvert, backgroundColor)
        }

        collector.add(
            SpaceDividerModel_().apply {
                setIdString("bottom_recent_adverts_divider")
                setHeight2(Android.dpToPxInt(6))
                setBackground3(ColorDrawable(ContextResources.getColor(context, R.color.secondary_surface)))
            }
        )
    }

    /**
     * A regular advert's model id is its numeric id as text, so the same advert keeps its identity
     * when it moves within the list.
     */
    private fun advertId(id: Long) = id.toString()
    private fun vipAdvertId(id: Long, position: Int) = "vip:$id:$position"
    /**
     * The item id is joined with the display view's string form and hashed to an Int. The same
     * banner therefore gets a different id in each view, and Epoxy treats it as a new item after a
     * view change.
     */
    private fun bannerId(id: String, displayView: DisplayView) = (id + displayView).hashCode()
}
