/*
 * Epoxy model for the advert's map section. On bind, its holder treats the item view as a
 * MapSectionWidget, sends taps to the listener and passes on the advert's coordinates when they
 * exist. Visibility tracking reports the section to the listener at most once per model instance.
 */
package adview.models

import android.view.View
import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.mediator.widget.MapSectionWidget
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder

abstract class MapSectionModel : EpoxyModelWithHolder<MapSectionModel.MapSectionHolder>() {
    @EpoxyAttribute
    lateinit var advert: AdvertAV

    @EpoxyAttribute
    lateinit var listener: MapSectionListener

    /**
     * Kept on the model, not the holder, so a new model instance for the same advert can report
     * again.
     */
    private var visibilityReported: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.adview_map_section_viewholder_item
    }

    override fun bind(holder: MapSectionHolder) {
        super.bind(holder)
        holder.bindAdvert(advert, listener)
    }


    // Reports the section only once, the first time it is at least 80% visible in height.
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: MapSectionHolder
    ) {
        if (percentVisibleHeight >= 80F && !visibilityReported) {
            visibilityReported = true
            listener.onVisible()
        }
    }

    interface MapSectionListener {
        fun onMapClicked()
        fun onVisible()
    }

    class MapSectionHolder : EditTextEpoxyHolder() {

        fun bindAdvert(advert: AdvertAV, listener: MapSectionListener) {
            // The item view is the widget itself, so the layout's root must be a MapSectionWidget
            // or this cast throws.
            val mapSectionWidget = itemView as MapSectionWidget
            mapSectionWidget.setOnClickListener { view -> handleClick(listener, view) }
            // When coordinates are null, setCoordinates is skipped on this bind.
            advert.coordinates?.let {
                mapSectionWidget.setCoordinates(it.latitude, it.longitude)
            }
        }

        private companion object {

            private fun handleClick(
                listener: MapSectionListener,
                view: View
            ) {
                listener.onMapClicked()
            }

        }
    }
}
