/*
 * Title and body text as LocalizedValue; neither has a default, so both must be passed, possibly
 * as null.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Labels(
    @Json(name = "title") val title: LocalizedValue?,
    @Json(name = "body") val body: LocalizedValue?
)
