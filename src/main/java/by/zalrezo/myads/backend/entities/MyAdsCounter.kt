/*
 * Pairs a nullable status string with an integer value; a missing value key decodes as 0, a
 * missing status as null.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAdsCounter(
        @Json(name = "status") var status: String? = null,
        @Json(name = "value") var value: Int = 0)
