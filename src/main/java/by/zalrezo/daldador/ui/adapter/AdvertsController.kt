/*
 * Builds the Epoxy list of saved adverts. It adds, in this fixed order, an optional header from
 * the counter, an empty-list placeholder, one vertical advert widget per item, and a progress or
 * error footer. setData and the two footer setters store state and call requestModelBuild, and
 * buildModels reads that state back. Each footer setter clears the other flag, so at most one
 * footer appears. Every user action, from the header, placeholder, widgets and error footer, goes
 * to the single Listener.
 */
package by.zalrezo.daldador.ui.adapter

import analytics8.AdditionalAnalyticsData
import androidx.recyclerview.widget.GridLayoutManager
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.analytics.rudder.events.entity.RudderBlock
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.daldador.ui.compose.FavoriteAdvertsPageHeader
import by.zalrezo.daldador.ui.compose.NoActiveAdsPlaceholder
import by.zalrezo.re.ui.epoxy.ComposeEpoxyModel
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.sharedmodels.model.ListingType
import com.airbnb.epoxy.EpoxyController
import app.favorites3.DaldaDorCounter
import app.favorites3.ListingAdvertItem
import app.footer.ErrorFooterModel
import app.footer.FooterErrorViewHolder
import app.footer.FooterProgressViewHolder
import adverts.listing.AdvertWidgetModel
import adverts.listing.AdvertWidgetModel_

class AdvertsController(private val listener: Listener) : EpoxyController() {

    /**
     * Replaced wholesale by setData, never appended to here. An empty list with no progress footer
     * shows the placeholder.
     */
    private var adverts: List<ListingAdvertItem> = ArrayList()
    private var daldaDorCounter: DaldaDorCounter? = null
    private var isHideInactiveAds = false

    private var showFooterError = false
    private var showFooterProgress = false

    override fun buildModels() {
        if (daldaDorCounter != null) {
            // Inactive adverts are the total minus the active ones
            val totalInactive = (daldaDorCounter?.total ?: 0) - (daldaDorCounter?.totalActive
                ?: 0)
            // The header exists only while a counter is set. Before setData supplies one, the list
            // starts at the placeholder or the first advert.
            zalrezoComposableInterop("favorite-ads-page-header", daldaDorCounter, isHideInactiveAds) {
                FavoriteAdvertsPageHeader(
                    categories = daldaDorCounter?.categories
                        ?: emptyList(),
                    totalCount = daldaDorCounter?.total ?: 0,
                    hideInactiveAds = isHideInactiveAds,
                    onCategoryClick = { categoryId ->
                        listener.onCategorySelected(categoryId)
                    },
                    onHideInactiveAds = { isHideInactiveAds ->
                        listener.onInactiveAdsToggled(isHideInactiveAds, totalInactive)
                    },
                    onSortingClick = {
                        listener.onSortingClick()
                    }
                )
            }
        }

        // While the progress footer is on, an empty list shows only the spinner. With the error
        // footer on, the placeholder and the error footer both appear.
        if (adverts.isEmpty() && !showFooterProgress) {
            zalrezoComposableInterop("empty-ads-list-by-category") {
                NoActiveAdsPlaceholder {
                    listener.onEmptyListAction()
                }
            }
        }

        // Each widget's Epoxy id is its advert id. A repeated id is dropped rather than failing
        // the build, because duplicate filtering is enabled below.
        adverts.forEach { advertItem ->
            AdvertWidgetModel_()
                .id(advertItem.designData.advertId)
                .analyticsAdvert(advertItem.analyticsData)
                .listingAdvert(advertItem.designData)
                .style(AdvertWidgetStyle.VERTICAL)
                .listener(listener)
                .page(RudderPage(RudderPage.Name.MY_ACCOUNT_SAVED_ADS, RudderPage.Type.MY_ACCOUNT))
                .additionalAnalyticsData(AdditionalAnalyticsData(originListName = RudderBlock.FAVORITES.label))
                .showSeenStatus(false)
                .openAdvertAutomatically(false)
                .listingType(ListingType.FAVORITES)
                .also(::add)
        }

        // The progress and error footers cannot both be added, because showFooterError and
        // showFooterProgress each reset the other flag.
        if (showFooterProgress) {
            val footerProgress = FooterProgressViewHolder()
            footerProgress.id("footerProgress")
            add(footerProgress)
        }

        if (showFooterError) {
            val footerError = FooterErrorViewHolder()
            footerError.id("footerError")
            footerError.listener(listener)
            add(footerError)
        }
    }

    override fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            // Compose models take the full row width, adverts take one column
            override fun getSpanSize(position: Int): Int {
                // A span of 2 fills a row only if the GridLayoutManager uses a span count of 2.
                // All other models, including the advert widgets, take one span.
                return if (adapter.getModelAtPosition(position) is ComposeEpoxyModel) {
                    2
                } else {
                    1
                }
            }
        }
    }

    override fun isDuplicateFilteringEnabled(): Boolean {
        return true
    }

    fun setData(
        adverts: List<ListingAdvertItem>,
        daldaDorCounter: DaldaDorCounter?,
        hideInactiveAds: Boolean
    ) {
        this.adverts = adverts
        this.daldaDorCounter = daldaDorCounter
        this.isHideInactiveAds = hideInactiveAds
        requestModelBuild()
    }

    /**
     * Showing an error always removes the spinner. showFooterError(false) hides both footers.
     */
    fun showFooterError(show: Boolean) {
        showFooterError = show
        showFooterProgress = false
        requestModelBuild()
    }

    /**
     * Starting progress clears any error footer. showFooterProgress(false) likewise leaves no
     * footer at all.
     */
    fun showFooterProgress(show: Boolean) {
        showFooterProgress = show
        showFooterError = false
        requestModelBuild()
    }

    /**
     * Widens the advert widget and error footer listeners, so one object can be passed to both the
     * widgets and the footer.
     */
    interface Listener : AdvertWidgetModel.AdvertWidgetListener, ErrorFooterModel.Listener {
        fun onInactiveAdsToggled(checked: Boolean, inactiveAdsCount: Int)
        fun onEmptyListAction()
        fun onCategorySelected(categoryId: String)
        fun onSortingClick()
        fun onFooterRetry()
    }
}
