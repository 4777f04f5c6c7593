/*
 * Describes a customer record whose nested custom fields, ids, email and subscriptions are all
 * optional.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a data class it gets value equality and copy.
 */
@JsonClass(generateAdapter = true)
data class Customer(

        @Json(name = "customFields")
        var customFields: CustomFields? = null,

        @Json(name = "ids")
        var ids: Ids? = null,

        @Json(name = "email")
        var email: String? = null,

        @Json(name = "subscriptions")
        var subscriptions: List<Subscription>? = null
)
