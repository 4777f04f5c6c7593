/*
 * Holds region boundaries keyed by region id, each with optional area boundaries keyed by area id.
 * Each box arrives as a list of doubles and is turned into a two-corner GeoBox on request. Every
 * missing id, missing entry or short list yields null rather than an error.
 */
package by.zalrezo.realt.map.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import filter.state.FilterGeoBox as GeoBox
import filter.state.GeoPoint

@JsonClass(generateAdapter = true)
data class GeoBounds(
    @Json(name = "regions")
    val regions: Map<String, RegionGeoBounds>?,
) {
    @JsonClass(generateAdapter = true)
    data class RegionGeoBounds(
        @Json(name = "bbox")
        val boundingBox: List<Double>?,
        @Json(name = "areas")
        val areasBoundingBox: Map<String, AreaGeoBounds>?
    ) {
        /**
         * Lists shorter than four values give null, and values after the fourth are ignored.
         */
        fun getGeoBox(): GeoBox? {
            return boundingBox?.let { box ->
                if (box.size < 4) {
                    null
                } else {
                     // The list is read as longitude before latitude. For example, [27.4, 53.8,
                     // 27.7, 54.0] gives corner1 at latitude 53.8, longitude 27.4 and corner2 at
                     // latitude 54.0, longitude 27.7.
                     GeoBox(corner1 = GeoPoint(latitude = box[1], longitude = box[0]), corner2 = GeoPoint(latitude = box[3], longitude = box[2]))
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class AreaGeoBounds(
        @Json(name = "bbox")
        val boundingBox: List<Double>?,
    ) {
        fun getGeoBox(): GeoBox? {
            return boundingBox?.let { box ->
                if (box.size < 4) {
                    null
                } else {
                    GeoBox(corner1 = GeoPoint(latitude = box[1], longitude = box[0]), corner2 = GeoPoint(latitude = box[3], longitude = box[2]))
                }
            }
        }
    }

    /**
     * Both ids are required because an area is looked up only inside its region's map.
     */
    fun getAreaGeoBox(regionId: String?, areaId: String?): GeoBox? {
        if (regionId == null || areaId == null) {
            return null
        }
        return regions?.get(regionId)?.areasBoundingBox?.get(areaId)?.getGeoBox()
    }

    /**
     * Uses the region's own box and never falls back to its areas.
     */
    fun getRegionGeoBox(regionId: String?):GeoBox? {
        return regions?.get(regionId)?.getGeoBox()
    }
}
