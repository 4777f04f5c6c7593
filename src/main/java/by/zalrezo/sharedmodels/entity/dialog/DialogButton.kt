/*
 * A dialog button: an id, its label text and the action it triggers, all required and non-null.
 */
package by.zalrezo.sharedmodels.entity.dialog

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
class DialogButton(
    @Json(name="id") val id: String,
    @Json(name="text") val text: String,
    @Json(name="action") val actionData: ActionData)
