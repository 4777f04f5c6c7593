/*
 * Renders a list of similar adverts as Epoxy models. setSimilarAdverts stores the list and
 * requests a rebuild, and buildModels turns each advert into a listing row in the similar-adverts
 * style. All rows share one listener and one ribbon decorator.
 */
package by.zalrezo.adview.ui.adapter

import by.zalrezo.adverts.design.viewholder.AdvertListingViewHolder
import by.zalrezo.adverts.design.viewholder.AdvertListingViewHolder_
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.ribbons.ui.RibbonDecorator

import com.airbnb.epoxy.EpoxyController

class SimilarAdvertsController(
        private val listener: Listener,
        private val ribbonDecorator: RibbonDecorator
) : EpoxyController() {

    private var similarAdverts = emptyList<AdvertAV>()

    fun setSimilarAdverts(similarAdverts: List<AdvertAV>) {
        this.similarAdverts = similarAdverts
        // requestModelBuild schedules buildModels rather than running it at once, so the stored
        // list is read only when the build runs.
        requestModelBuild()
    }

    override fun buildModels() {
        similarAdverts.forEach {
            // The advert id becomes the model id that Epoxy uses to match rows between builds, so
            // ids should be unique within one list.
            AdvertListingViewHolder_()
                    .id(it.id)
                    .advert(it.designData)
                    .ribbonDecorator(ribbonDecorator)
                    .listener(listener)
                    .style(AdvertListingViewHolder.Style.SimilarAdverts)
                    .addTo(this)
        }
    }

    interface Listener : AdvertListingViewHolder.Listener
}
