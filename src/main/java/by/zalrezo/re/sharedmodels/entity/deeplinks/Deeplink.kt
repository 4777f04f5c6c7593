/*
 * Wraps the optional action object found under the JSON "action" key; Moshi reads and writes it
 * through DeeplinkJsonAdapter.
 */
package by.zalrezo.re.sharedmodels.entity.deeplinks

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Deeplink(@Json(name = "action") val actionData: ActionData?)
