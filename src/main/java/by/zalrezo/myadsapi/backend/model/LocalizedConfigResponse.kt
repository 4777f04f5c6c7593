/*
 * Response wrapper whose config is null when the key is absent.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedConfigResponse(@Json(name = "config") val config: Config? = null)
