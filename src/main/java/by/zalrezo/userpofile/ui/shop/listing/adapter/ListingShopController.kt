/*
 * Builds the shop listing as Epoxy models, in this order: an optional counter header, one advert
 * widget per advert, then a progress footer and an error footer. Each property setter and
 * setAdverts stores its value and asks for a rebuild, so callers can change them in any order.
 * displayView picks the widget style when models are built. It also picks how many grid spans each
 * advert takes, through the span lookup.
 */
package by.zalrezo.userpofile.ui.shop.listing.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.footer.ErrorFooterModel
import app.footer.FooterErrorViewHolder as FooterErrorViewHolder_
import app.footer.FooterProgressViewHolder as FooterProgressViewHolder_
import app.listing.model.ListingShopAdvert
import app.shop.compose.ListingCounterHeader
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.ui.epoxy.ComposeEpoxyModel
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.sharedmodels.model.ListingType
import com.airbnb.epoxy.EpoxyController
import adverts.listing.AdvertWidgetModel.AdvertWidgetListener
import adverts.listing.AdvertWidgetModel_

class ListingShopController(
    private val listener: ListingShopListener
) : EpoxyController() {
    /**
     * Independent of isShowFooterRetry, so both footers can show at once.
     */
    var isShowFooterProgress: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var isShowFooterRetry: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Feeds the header only; e.g. total = 0 hides it even when adverts are loaded.
     */
    var total: Int = 0
        set(total) {
            field = total
            requestModelBuild()
        }

    private var adverts: List<ListingShopAdvert> = emptyList()

    var displayView: DisplayView = DisplayView.MINI
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Replaces the whole advert list rather than appending to it, then rebuilds.
     */
    fun setAdverts(adverts: List<ListingShopAdvert>) {
        this.adverts = adverts
        requestModelBuild()
    }

    override fun buildModels() {
        // Each DisplayView value maps one to one onto an advert widget style.
        val style = when (displayView) {
            DisplayView.BIG -> AdvertWidgetStyle.BIG
            DisplayView.VERTICAL -> AdvertWidgetStyle.VERTICAL
            DisplayView.MINI -> AdvertWidgetStyle.MINI
        }

        // The header needs both a positive count and loaded adverts. For example, total = 12 with
        // an empty list shows no header.
        if (total > 0 && adverts.isNotEmpty()) {
            zalrezoComposableInterop("listing_counter_header", total) {
                ListingCounterHeader(total)
            }
        }

        for (advert in adverts) {
            // Each advert model is keyed by its advert id and tagged with the shop page and
            // listing type.
            add(
                AdvertWidgetModel_()
                    .id(advert.design.advertId)
                    .analyticsAdvert(advert.analytics)
                    .listingAdvert(advert.design)
                    .listener(listener)
                    .openAdvertAutomatically(false)
                    .style(style)
                    .page(RudderPage(RudderPage.Name.SHOP, RudderPage.Type.SHOP))
                    .listingType(ListingType.SHOP)
            )
        }

        if (isShowFooterProgress) {
            add(
                FooterProgressViewHolder_()
                    .id("footer_progress")
            )
        }

        if (isShowFooterRetry) {
            // The shared listener gets the footer's retry callbacks through
            // ErrorFooterModel.Listener.
            add(
                FooterErrorViewHolder_()
                    .setId("footer_error")
                    .listener(listener)
            )
        }
    }

    /**
     * Compose-based models, such as the counter header, take 2 spans. Every other model takes 1
     * span in VERTICAL mode and 2 otherwise.
     */
    override fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val isComposable = adapter.getModelAtPosition(position) is ComposeEpoxyModel
                if (isComposable) {
                    return 2
                }
                return if (displayView == DisplayView.VERTICAL) {
                    1
                } else {
                    2
                }
            }
        }
    }

    /**
     * One listener serves both advert widget events and error-footer events.
     */
    interface ListingShopListener :
        AdvertWidgetListener, ErrorFooterModel.Listener
}
