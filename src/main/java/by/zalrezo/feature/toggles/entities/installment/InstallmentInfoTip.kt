/*
 * Holds one installment tip: required localized text and optional localized info that defaults to
 * null when its key is absent.
 */
package by.zalrezo.feature.toggles.entities.installment

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InstallmentInfoTip(
        @Json(name = "text")
        val text: LocalizedValueGeneric<SpanContent>,
        @Json(name = "info")
        val info: LocalizedValueGeneric<SpanContent>? = null
)
