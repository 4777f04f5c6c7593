package by.zalrezo.analytics.mindbox.entities

import kc0.Json
import kc0.JsonClass

/**
 * Wraps only customFields. A missing key leaves it null.
 */
@JsonClass(generateAdapter = true)
class CustomerAction(
        @Json(name = "customFields")
        var customFields: CustomFields? = null
)
