/*
 * Holds installment tips and localized legal text read from JSON. Neither property has a default,
 * so its adapter requires both keys to be present and non-null.
 */
package by.zalrezo.feature.toggles.entities.installment

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InstallmentInfo(
        @Json(name = "tips")
        val tips: List<InstallmentInfoTip>,
        @Json(name = "legalInfo")
        val legalInfo: LocalizedValueGeneric<SpanContent>
)
