/*
 * Declares eight read-only properties that an implementation must supply: the ads, location and
 * geo-box repositories, an analytics tracker, a base location provider, a dispatcher provider and
 * a holder of booking filter content.
 */
package extra

import analytics.AnalyticsTracker
import app.storage4.MutableValueHolder
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.mapapi.data.repository.AdsRepository
import by.zalrezo.mapapi.data.repository.LocationRepository
import by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository
import by.zalrezo.mapapi.data.repository.StationGeoBoxRepository
import location.BaseLocationProvider

/**
 * The map part of what the map graph (MapComponents) reads from the app graph.
 */
interface ExtraComponent {
    val adsRepository: AdsRepository
    val analyticsTracker: AnalyticsTracker
    val baseLocationProvider: BaseLocationProvider
    /**
     * The holder's type is MutableValueHolder rather than a plain value, so consumers receive the
     * holder itself, not a snapshot of the content.
     */
    val bookingFilterContentHolder: MutableValueHolder<BookingFilterContent>
    val dispatcherProvider: DispatcherProvider
    val locationRepository: LocationRepository
    val microDistrictGeoBoxRepository: MicroDistrictGeoBoxRepository
    val stationGeoBoxRepository: StationGeoBoxRepository
}
