/*
 * Three nullable per-ad counts, view, phone and favorite, read from JSON keys of the same names.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAdStatistics(
        @Json(name = "view") var view: Int? = null,
        @Json(name = "phone") var phone: Int? = null,
        @Json(name = "favorite") var favorite: Int? = null
)
