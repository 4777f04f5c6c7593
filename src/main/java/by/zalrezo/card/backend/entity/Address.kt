/*
 * Holds one address record returned by the address lookup, with street, city, area and region
 * names and codes. It exposes its city code through CityCodeHolder.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Every field is nullable, so a key missing from the
 * JSON reads as null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "streetName") val streetName: String?,
    @Json(name = "streetShortName") val streetShortName: String?,
    @Json(name = "streetCode") val streetCode: String?,
    @Json(name = "streetTypeCode") val streetTypeCode: String?,
    @Json(name = "streetTypeShortName") val streetTypeShortName: String?,
    @Json(name = "streetTypeName") val streetTypeName: String?,
    @Json(name = "cityTypeShortName") val cityTypeShortName: String?,
    @Json(name = "cityShortName") val cityShortName: String?,
    @Json(name = "cityName") val cityName: String?,
    @Json(name = "cityCode") val cityCodeInternal: String?,
    @Json(name = "areaName") val areaName: String?,
    @Json(name = "areaCode") val areaCode: String?,
    @Json(name = "regionName") val regionName: String?,
    @Json(name = "regionCode") val regionCode: String?,
    @Json(name = "fullAddressString") val fullAddressString: String?
) : CityCodeHolder() {
    /**
     * The JSON key cityCode is stored in cityCodeInternal, and code that works with CityCodeHolder
     * reads it through this getter.
     */
    override val cityCode: String? get() = cityCodeInternal
}
