package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonClass

/**
 * The texts and purchase link of the dialog shown when an advert hits a posting limit; any part
 * may be absent, and the screen then falls back to its own text.
 */
@JsonClass(generateAdapter = true)
data class LimitErrorInfo(
    val title: LocalizedValue?,
    val description: LocalizedValue?,
    val button: LocalizedValue?,
    val formUrl: String?,
)
