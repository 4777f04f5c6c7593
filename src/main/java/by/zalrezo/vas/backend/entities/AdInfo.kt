/*
 * Ad record that Moshi maps to and from JSON; each of its four fields is optional and is null when
 * its key is absent.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfo(
    @Json(name = "category")
    val category: Long? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "media_id")
    val mediaId: String? = null,

    @Json(name = "subject")
    val subject: String? = null
)
