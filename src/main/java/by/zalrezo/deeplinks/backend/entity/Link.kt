/*
 * Wraps one link string taken from the "link" JSON key.
 */
package by.zalrezo.deeplinks.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(@Json(name = "link") val link: String)
