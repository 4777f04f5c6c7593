/*
 * Holds optional customer attributes as nullable properties that Moshi maps to JSON keys of the
 * same names. CustomFieldsJsonAdapter reads and writes them.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomFields(

        @Json(name = "status")
        var status: String? = null,

        @Json(name = "companyAd")
        var companyAd: Boolean? = null,

        @Json(name = "partnerType")
        var partnerType: String? = null,

        @Json(name = "parentType")
        var parentType: String? = null,

        @Json(name = "type")
        var type: String? = null,

        @Json(name = "inviteReferalCode")
        var inviteReferalCode: String? = null
)
