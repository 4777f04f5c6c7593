/*
 * Holds one page of notification messages together with the cursor for the next page.
 */
package by.zalrezo.news.base.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsData(@Json(name = "next") val nextPage: String?, @Json(name = "messages") val newsNotifications: List<NewsNotificationBE>)
