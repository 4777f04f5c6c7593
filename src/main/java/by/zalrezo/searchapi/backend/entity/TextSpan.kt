package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A highlighted part of a suggestion text: character indexes, both ends included.
 */
@JsonClass(generateAdapter = true)
data class TextSpan(
    @Json(name = "begin")
    val begin: Int,

    @Json(name = "end")
    val end: Int,
)
