package by.zalrezo.map.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import by.zalrezo.map.R
import by.zalrezo.mediator.widget.MapSectionWithPointsWidget
import com.yandex.mapkit.mapview.MapView

/**
 * The listing's map section: a non-interactive map that clusters the adverts' points and frames
 * the search's geo box. The map runs only while the widget is attached to a window.
 */
class MapSectionWithPointsWidgetImpl(
    context: Context,
    attrs: AttributeSet?,
) : MapSectionWithPointsWidget(context, attrs) {

    private val clusterMapWidget: ClusterMapWidget

    init {
        View.inflate(context, R.layout.map_section_widget, this)
        clusterMapWidget = ClusterMapWidget(findViewById<MapView>(R.id.mapView))
        clusterMapWidget.setupMap()
    }

    override fun showAdvertsOnMap(
        advertsCoordinates: List<Pair<Double, Double>>,
        topGeoBoxCoordinates: Pair<Double, Double>?,
        bottomGeoBoxCoordinates: Pair<Double, Double>?
    ) {
        clusterMapWidget.setGeoData(advertsCoordinates)
        clusterMapWidget.zoomToBounds(topGeoBoxCoordinates, bottomGeoBoxCoordinates)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clusterMapWidget.start()
    }

    override fun onDetachedFromWindow() {
        clusterMapWidget.stop()
        super.onDetachedFromWindow()
    }
}
