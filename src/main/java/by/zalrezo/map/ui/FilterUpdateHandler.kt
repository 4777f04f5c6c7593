/*
 * Pushes a filter's geo box into MapVM when one is set; filters without a geo box are ignored.
 */
package by.zalrezo.map.ui

import by.zalrezo.filter.Filter
import filter.state.geoBox

class FilterUpdateHandler(private val vm: MapVM) {
    operator fun invoke(filter: Filter) {
        filter.geoBox?.let { geoBox ->
            vm.updateGeoBox(geoBox)
        }
    }
}
