/*
 * Holds the address check results for one process; processId is required, and each ValidationInfo
 * may be absent or null.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Validations(
    @Json(name = "process_id")
    val processId: String,
    @Json(name = "birth_place_info")
    val birthplaceInfo: ValidationInfo?,
    @Json(name = "registration_info")
    val registrationInfo: ValidationInfo?
)
