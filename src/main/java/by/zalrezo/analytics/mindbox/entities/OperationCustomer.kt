/*
 * Holds the customer part of an operation: only optional identifiers.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OperationCustomer(
    @Json(name = "ids")
    var ids: Ids? = null
)
