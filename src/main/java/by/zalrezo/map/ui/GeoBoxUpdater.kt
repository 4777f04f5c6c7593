/*
 * Holds one fixed geo box and writes it onto every filter it is invoked with.
 */
package by.zalrezo.map.ui

import by.zalrezo.filter.Filter
import filter.state.FilterGeoBox
import filter.state.setGeoBox

class GeoBoxUpdater(private val geoBox: FilterGeoBox) {
    operator fun invoke(filter: Filter) {
        filter.setGeoBox(geoBox)
    }

}
