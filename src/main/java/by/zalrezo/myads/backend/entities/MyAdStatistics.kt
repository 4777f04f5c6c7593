/*
 * Moshi reads the view, phone and favorite integers into this class; any key absent from the JSON
 * stays null.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAdStatistics(
        @Json(name = "view")
        var view: Int? = null,
        @Json(name = "phone")
        var phone: Int? = null,
        @Json(name = "favorite")
        var favorite: Int? = null)
