/*
 * One page of followed users plus the cursor for the next page, null when absent.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsResponse(
    @Json(name = "users")
    val users: List<UserResponse>,
    @Json(name = "cursor")
    val nextPage: Long? = null,
)
