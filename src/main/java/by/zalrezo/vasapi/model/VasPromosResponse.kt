/*
 * Response body holding two optional promos, read from the info and welcome keys.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VasPromosResponse(@Json(name = "info") val info: VasPromo?, @Json(name = "welcome") val welcome: VasPromo?)
