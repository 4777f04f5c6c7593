/*
 * Card icon and name from JSON; both keys are required and non-null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentCard(
    @Json(name = "icon") val icon: String,
    @Json(name = "name") val name: String
)
