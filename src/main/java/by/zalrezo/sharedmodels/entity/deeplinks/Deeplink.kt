/*
 * Holds a deeplink's optional action, read from and written to the JSON key "action".
 */
package by.zalrezo.sharedmodels.entity.deeplinks

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class Deeplink(@Json(name="action") val actionData: ActionData?)
