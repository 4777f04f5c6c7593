/*
 * Holds the response of a deeplink lookup.
 */
package by.zalrezo.deeplinks.backend.entity

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "action" maps to actionData, and it may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class Deeplink(@Json(name = "action") val actionData: ActionData?)
