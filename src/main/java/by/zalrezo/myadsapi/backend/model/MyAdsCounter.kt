/*
 * One counter entry: an optional status string paired with an integer value that defaults to zero.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAdsCounter(
        @Json(name = "status") var status: String? = null,
        @Json(name = "value") var value: Int = 0
)
