/*
 * Wraps a single required string read from the JSON key "link".
 */
package by.zalrezo.sharedmodels.entity.deeplinks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class Link(@Json(name="link") val link: String)
