/*
 * Wraps the long number read from a JSON object's count field.
 */
package by.zalrezo.re.filter.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdvertsCountAdapter(@Json(name = "count") val count: Long)
