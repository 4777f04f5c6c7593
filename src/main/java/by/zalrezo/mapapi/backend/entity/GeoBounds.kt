/*
 * Turns a parsed tree of bounding boxes into FilterGeoBox values. GeoBounds maps region ids to
 * RegionGeoBounds, and each of those holds its own box list and a map of area ids to
 * AreaGeoBounds. Lookups descend the tree with safe calls, so an absent id or a null level yields
 * null instead of an error.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import filter.state.FilterGeoBox
import filter.state.GeoPoint

/**
 * [getAreaGeoBox] и [getRegionGeoBox] возвращают null, если невозможно из сырых данных построить
 * [FilterGeoBox]
 */
@JsonClass(generateAdapter = true)
data class GeoBounds(@Json(name = "regions") val regions: Map<String, RegionGeoBounds>?) {

    /**
     * Both ids must be non-null. If either is null, the map is never consulted.
     */
    fun getAreaGeoBox(regionId: String?, areaId: String?): FilterGeoBox? {
        return if (regionId != null && areaId != null) {
            regions?.get(regionId)?.areasBoundingBox?.get(areaId)?.geoBox
        } else null
    }

    /**
     * Unlike getAreaGeoBox, regionId goes into the lookup without a null check.
     */
    fun getRegionGeoBox(regionId: String?): FilterGeoBox? = regions?.get(regionId)?.geoBox

    @JsonClass(generateAdapter = true)
    data class RegionGeoBounds(
        @Json(name = "bbox") val boundingBox: List<Double>?,
        @Json(name = "areas") val areasBoundingBox: Map<String, AreaGeoBounds>?,
    ) {

        val geoBox: FilterGeoBox?
            get() {
                val bbox = boundingBox ?: return null

                // Fewer than four numbers cannot give two corners, so null is returned instead of
                // an index error.
                if (bbox.size < 4) {
                    return null
                }

                // Each pair is swapped, so [27.0, 53.0, 28.0, 54.0] gives corner1 GeoPoint(53.0,
                // 27.0) and corner2 GeoPoint(54.0, 28.0). Any elements after the fourth are
                // ignored.
                return FilterGeoBox(
                    corner1 = GeoPoint(bbox[1], bbox[0]),
                    corner2 = GeoPoint(bbox[3], bbox[2])
                )
            }
    }

    @JsonClass(generateAdapter = true)
    data class AreaGeoBounds(@Json(name = "bbox") val boundingBox: List<Double>?) {

        /**
         * Same conversion as RegionGeoBounds.geoBox, and it is recomputed on every read.
         */
        val geoBox: FilterGeoBox?
            get() {
                val bbox = boundingBox ?: return null

                if (bbox.size < 4) {
                    return null
                }

                return FilterGeoBox(
                    corner1 = GeoPoint(bbox[1], bbox[0]),
                    corner2 = GeoPoint(bbox[3], bbox[2])
                )
            }
    }
}
