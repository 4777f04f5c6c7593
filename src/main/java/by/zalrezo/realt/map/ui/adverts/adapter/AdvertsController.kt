/*
 * Turns a list of adverts into Epoxy models. setAdverts stores the list and requests a rebuild.
 * buildModels then adds one model per advert, keyed by the advert's id, with a fixed widget type,
 * a non-compact layout, the shared listener and a fixed source tag.
 */
package by.zalrezo.realt.map.ui.adverts.adapter

import advertitem.AdvertCallbacks
import advertitem.AdvertEpoxyModel
import advertlist.Advert
import androidx.compose.runtime.internal.StabilityInferred
import by.zalrezo.mediator.widget.AdvertWidget
import com.airbnb.epoxy.EpoxyController

@StabilityInferred(parameters = 0)
internal class AdvertsController(
    private val listener: AdvertsListener,
) : EpoxyController() {
    private var adverts = emptyList<Advert>()

    override fun buildModels() {
        adverts.forEach {
            add(
                AdvertEpoxyModel()
                    .apply {
                        id(it.advert.id)
                        advert(it.advert)
                        details(it.details)
                        type(AdvertWidget.Type.RE)
                        compact(false)
                        listener(listener)
                        source("re-map")
                    }
            )
        }
    }

    fun setAdverts(adverts: List<Advert>) {
        this.adverts = adverts
        // Without this call the stored list would not be shown until something else triggered a
        // rebuild.
        requestModelBuild()
    }

    interface AdvertsListener : AdvertCallbacks.SoltaDexCallbacks
}
