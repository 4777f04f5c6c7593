/*
 * Moshi model with a generated adapter; the whole news payload sits under a nullable "data" key.
 */
package by.zalrezo.news.base.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsResponseBE(
    @Json(name = "data")
    val data: NewsData?
)
