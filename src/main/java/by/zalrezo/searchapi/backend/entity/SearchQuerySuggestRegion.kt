/*
 * Holds one region and area pair with names in three variants. Every field is nullable, so JSON
 * may omit or null any key.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchQuerySuggestRegion(
        @Json(name = "region_id") val regionId: Long?,
        @Json(name = "area_id") val areaId: Long?,
        @Json(name = "region_name") val regionName: String?,
        @Json(name = "area_name") val areaName: String?,
        @Json(name = "region_name_ru") val regionNameRu: String?,
        @Json(name = "area_name_ru") val areaNameRu: String?,
        @Json(name = "region_name_by") val regionNameBy: String?,
        @Json(name = "area_name_by") val areaNameBy: String?
)
