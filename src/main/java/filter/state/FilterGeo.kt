/*
 * Stores and removes the filter's geo box and drawn polygon in its search params, calling
 * emitChange when the stored area changes.
 */
package filter.state

import by.zalrezo.filter.Filter

const val KEY_GEO_BOX = "KEY_GEO_BOX"
const val KEY_POLYGON_DRAWN = "KEY_POLYGON_DRAWN"

val Filter.geoBox: FilterGeoBox?
    get() = searchParams.get(KEY_GEO_BOX)

val Filter.polygon: FilterGeoBox?
    get() = searchParams.get(KEY_POLYGON_DRAWN)

val Filter.hasPolygon: Boolean get() = searchParams.get<FilterGeoBox>(KEY_POLYGON_DRAWN) != null

/**
 * Emits only when a box was actually stored, so clearing twice notifies once.
 */
fun Filter.clearGeoBox() {
    if (searchParams.hasKey(KEY_GEO_BOX)) {
        searchParams.remove(KEY_GEO_BOX)
        emitChange()
    }
}

fun Filter.clearPolygon() {
    if (searchParams.hasKey(KEY_POLYGON_DRAWN)) {
        searchParams.remove(KEY_POLYGON_DRAWN)
        emitChange()
    }
}

/**
 * While a drawn polygon is stored, replacing the box does not call emitChange.
 */
fun Filter.setGeoBox(geoBox: FilterGeoBox) {
    searchParams.put(KEY_GEO_BOX, geoBox)
    if (!hasPolygon) {
        emitChange()
    }
}

fun Filter.setPolygon(filterGeoBox: FilterGeoBox) {
    searchParams.put(KEY_POLYGON_DRAWN, filterGeoBox)
    emitChange()
}
