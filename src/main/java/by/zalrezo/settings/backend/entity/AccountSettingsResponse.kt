/*
 * Wraps the nested account_settings object, which is left null when the JSON lacks it.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettingsResponse(
    @Json(name = "account_settings")
    val accountSettings: AccountSettings?
)
