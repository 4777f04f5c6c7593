/*
 * Declares injection entry points for the map section widget, the map fragment and the geocoder
 * activity. A nested factory builds the binder from MapFeatureDependencies.
 */
package map

import by.zalrezo.map.geocoder.ui.GeocoderMapActivity
import by.zalrezo.map.ui.MapFragment
import by.zalrezo.map.ui.widget.MapSectionWidgetImpl

interface MapViewBinder {

    fun bindSectionWidget(mapSectionWidget: MapSectionWidgetImpl)

    fun bindMapFragment(mapFragment: MapFragment)

    fun bindGeocoderActivity(geocoderMapActivity: GeocoderMapActivity)

    interface MapViewBinderFactory {
        fun create(mapFeatureDependencies: MapFeatureDependencies): MapViewBinder
    }
}
