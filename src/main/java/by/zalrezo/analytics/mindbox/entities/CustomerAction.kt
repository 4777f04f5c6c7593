/*
 * Wraps an optional CustomFields object for a customer action.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerAction(
        @Json(name = "customFields")
        var customFields: CustomFields? = null
)
