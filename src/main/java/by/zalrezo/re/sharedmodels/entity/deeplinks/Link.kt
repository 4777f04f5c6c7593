package by.zalrezo.re.sharedmodels.entity.deeplinks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "link" key is required and must be a non-null string.
 */
@JsonClass(generateAdapter = true)
data class Link(@Json(name = "link") val link: String)
