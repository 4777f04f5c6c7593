/*
 * Wraps one phone number string carried under the JSON key "phone".
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Phone(@Json(name = "phone") val phone: String)
