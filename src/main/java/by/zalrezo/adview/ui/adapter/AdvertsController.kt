/*
 * Shows similar adverts as Epoxy widget models and reports analytics actions from them to a
 * Listener. setAdverts stores a new list and requests a rebuild. buildModels then adds one
 * big-style AdvertWidgetModel_ per advert, tagged with the ad view page and the similar-ads
 * listing type.
 */
package by.zalrezo.adview.ui.adapter

import adview.model.ListingAdvertItem
import adverts.listing.AdvertWidgetModel
import adverts.listing.AdvertWidgetModel_
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.sharedmodels.model.ListingType
import com.airbnb.epoxy.EpoxyController

class AdvertsController(private val listener: Listener) : EpoxyController() {

    /**
     * Starts empty, so any build before setAdverts adds no models.
     */
    private var similarAdverts: List<ListingAdvertItem> = listOf()

    interface Listener {
        fun onAnalyticsAdvertClicked(analyticsAdvert: AnalyticsAdvert?)
    }

    override fun buildModels() {
        // Each model's id is its analytics advert id, which Epoxy uses to match models between
        // builds.
        similarAdverts.forEach { advert ->
            AdvertWidgetModel_()
                .id(advert.analyticsAdvert.id)
                .listingAdvert(advert.designAdvert)
                .analyticsAdvert(advert.analyticsAdvert)
                .listener(object : AdvertWidgetModel.AdvertWidgetListener {
                    override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) {
                        // Passes the advert from the widget's callback on unchanged.
                        this@AdvertsController.listener.onAnalyticsAdvertClicked(analyticsAdvert)
                    }
                })
                .openAdvertAutomatically(false)
                .style(AdvertWidgetStyle.BIG)
                .page(RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW))
                .listingType(ListingType.SIMILAR_ADS)
                .addTo(this)
        }
    }

    fun setAdverts(similarAdverts: List<ListingAdvertItem>) {
        this.similarAdverts = similarAdverts

        // The list is read when buildModels runs after this request, not at this point.
        requestModelBuild()
    }
}
