/*
 * Dialog content with every field optional and defaulting to null; the JSON key "button" maps to a
 * plain negativeButton string, while "positive_button" maps to a DialogButton.
 */
package by.zalrezo.sharedmodels.entity.dialog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
class DialogData(
    @Json(name="id") val id: String? = null,
    @Json(name="title") val title: String? = null,
    @Json(name="body") val body: String? = null,
    @Json(name="button") val negativeButton: String? = null,
    @Json(name="positive_button") val positiveButton: DialogButton? = null)
