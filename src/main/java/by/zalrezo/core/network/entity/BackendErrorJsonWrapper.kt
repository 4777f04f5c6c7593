/*
 * Envelope whose single "error" key holds the BackendErrorJson payload.
 */
package by.zalrezo.core.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendErrorJsonWrapper(@Json(name = "error") val error: BackendErrorJson)
