package by.zalrezo.news.base.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class NewsNotificationBE(
    // unique identifier
    @Json(name = "id") val id: String,
    // short description if need
    @Json(name = "body") val body: String?,
    // notification title
    @Json(name = "header") val header: String,
    @Json(name = "hint") val hint: String,
    @Json(name = "icon") val icon: String,
    // notification type
    @Json(name = "type") val type: String,
    // indicate has user read message or not
    @Json(name = "is_read") val isRead: Boolean,
    @Json(name = "is_new") val isNew: Boolean,
    // notification created date
    @Json(name = "created_at") val createdAt: ZonedDateTime?,
    // notification expire date
    @Json(name = "expire_at") val expireAt: ZonedDateTime?,
    @Json(name = "link") val link: String,
    // link caption text
    @Json(name = "link_text") val linkText: String
)
