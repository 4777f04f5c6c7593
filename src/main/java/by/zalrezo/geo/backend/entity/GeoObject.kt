/*
 * Models a geocoded place as read from JSON, with every field nullable so that a missing key
 * yields null instead of a decoding failure. Nested Coordinates and ApartmentComplex hold point
 * and bounds lists and a complex id with its label. The helper methods pick one search tag and
 * read fixed keys from the components map.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoObject(
    @Json(name = "address")
    val address: String?,
    @Json(name = "kind")
    val kind: String?,
    @Json(name = "region")
    val region: Int?,
    @Json(name = "area")
    val area: Int?,
    @Json(name = "tags")
    val tags: List<String>?,
    @Json(name = "search_tag")
    val searchTag: String?,
    @Json(name = "coordinates")
    val coordinates: Coordinates?,
    @Json(name = "apartment_complex")
    val apartmentComplex: ApartmentComplex?,
    @Json(name = "components")
    val components: Map<String, List<String>>?
) {

    @JsonClass(generateAdapter = true)
    data class Coordinates(
        @Json(name = "point")
        val point: List<Double>?,
        @Json(name = "bounded_by")
        val boundedby: List<Double>?,
    )

    @JsonClass(generateAdapter = true)
    data class ApartmentComplex(
        @Json(name = "id")
        val id: Int?,
        @Json(name = "label_ru")
        val labelRu: String?
    )

    /**
     * A non-empty searchTag wins; otherwise the first tag is used, so a searchTag of "" with tags
     * ["a","b"] gives "a", and an empty tags list gives null.
     */
    fun getTagForSearch(): String? {
        return when {
            !searchTag.isNullOrEmpty() -> searchTag
            tags != null -> tags.getOrNull(0)
            else -> null
        }
    }

    fun getMicroDistrictId(): String? {
        return components?.get("coder_mdistrict")?.getOrNull(0)
    }

    fun getSubwayStations(): List<String>? {
        // At most three stations come back, so five entries give the first three, two give both,
        // and a missing key gives null.
        return components?.get("coder_metro")?.take(3)
    }

}
