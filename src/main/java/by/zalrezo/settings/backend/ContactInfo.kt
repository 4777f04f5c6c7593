/*
 * Request body for the contact-info settings call; phones maps to the key phone, and contactPerson
 * defaults to null when absent.
 */
package by.zalrezo.settings.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactInfo(

    @Json(name = "phone")
    var phones: List<String>,

    @Json(name = "area")
    var area: String?,

    @Json(name = "region")
    var region: String?,

    @Json(name = "contact_person")
    var contactPerson: String? = null,
)
