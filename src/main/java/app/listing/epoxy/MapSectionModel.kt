/*
 * Shows a map section with advert points, framed by optional geo box corners. bind draws the
 * points and sets the click handler only when visible, then shows or hides the widget. unbind
 * clears the click handler so a recycled view never calls an earlier listener. Visible-height
 * changes reach the listener as a single boolean.
 */
package app.listing.epoxy

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.mediator.widget.MapSectionWithPointsWidget
import by.zalrezo.re.listing.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class MapSectionModel : EpoxyModelWithHolder<MapSectionModel.MapSectionHolder>() {

    /**
     * Nullable corner; it is passed unchanged to showAdvertsOnMap, together with
     * bottomGeoBoxCoordinates.
     */
    @EpoxyAttribute
    var topGeoBoxCoordinates: Pair<Double, Double>? = null

    @EpoxyAttribute
    var bottomGeoBoxCoordinates: Pair<Double, Double>? = null

    @EpoxyAttribute
    lateinit var advertsCoordinates: List<Pair<Double, Double>>

    @EpoxyAttribute
    lateinit var listener: MapSectionListener2

    @EpoxyAttribute
    var visible: Boolean = true

    override fun unbind(holder: MapSectionHolder) {
        super.unbind(holder)
        holder.clearClickListener()
    }

    override fun getDefaultLayout(): Int = R.layout.view_map_section_widget

    override fun bind(holder: MapSectionHolder) {
        super.bind(holder)

        // When not visible, the points are not redrawn and no click handler is set; any earlier
        // handler was already cleared in unbind.
        if (visible) {
            holder.bindMap(
                advertsCoordinates,
                topGeoBoxCoordinates,
                bottomGeoBoxCoordinates,
                listener
            )
        }

        holder.setMapVisible(visible)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: MapSectionHolder
    ) {
        // Epoxy reports percentVisibleHeight from 0 to 100, so the flag is true when less than
        // half the height is visible: 30 gives true, 80 gives false.
        listener.onMapVisibilityChanged(percentVisibleHeight < 50)
    }

    class MapSectionHolder : EditTextEpoxyHolder() {

        companion object {

            private fun dispatchMapClick(
                listener: MapSectionListener2,
                @Suppress("UNUSED_PARAMETER") it: View,
            ) {
                listener.onMapClicked()
            }
        }

        val mapSectionWidget: MapSectionWithPointsWidget by bindViewById(R.id.map_section_widget)

        fun bindMap(
            advertsCoordinates: List<Pair<Double, Double>>,
            topGeoBoxCoordinates: Pair<Double, Double>?,
            bottomGeoBoxCoordinates: Pair<Double, Double>?,
            listener: MapSectionListener2
        ) {
            val mapWidget: MapSectionWithPointsWidget = mapSectionWidget
            mapWidget.setOnClickListener { dispatchMapClick(listener, it) }
            mapWidget.showAdvertsOnMap(advertsCoordinates, topGeoBoxCoordinates, bottomGeoBoxCoordinates)
        }

        fun setMapVisible(value: Boolean) {
            // Visibility is written only when it differs; an INVISIBLE widget with value false is
            // left INVISIBLE rather than set to GONE.
            if ((mapSectionWidget.visibility == View.VISIBLE) != value) {
                mapSectionWidget.visibility = if(value) View.VISIBLE else View.GONE
            }
        }

        /**
         * Called from unbind so a recycled widget holds no click handler from a previous bind.
         */
        fun clearClickListener() {
            mapSectionWidget.setOnClickListener(null)
        }
    }

    interface MapSectionListener2 {
        fun onMapClicked()
        fun onMapVisibilityChanged(show: Boolean)
    }
}
