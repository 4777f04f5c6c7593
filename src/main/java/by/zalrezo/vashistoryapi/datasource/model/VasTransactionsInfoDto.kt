/*
 * Holds one transaction info record as read from JSON, with each snake_case key mapped to a field
 * by @Json; only atoms, id and isActive are non-nullable, and the other fields may be null or
 * absent.
 */
package by.zalrezo.vashistoryapi.datasource.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * generateAdapter = true makes Moshi use VasTransactionsInfoDtoJsonAdapter for this class rather
 * than reflection.
 */
@JsonClass(generateAdapter = true)
data class VasTransactionsInfoDto(
    @Json(name = "atoms")
    val atoms: List<FenvaTiaAtom>,
    @Json(name = "date_end")
    val dateEnd: ZonedDateTime?,
    @Json(name = "date_start")
    val dateStart: ZonedDateTime?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "icon_inactive")
    val iconInactive: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "is_active")
    val isActive: Boolean,
    @Json(name = "name")
    val name: LocalizedValue?,
    @Json(name = "params")
    val params: FenvaTiaParams?,
    @Json(name = "sub_type")
    val subType: String?,
    @Json(name = "type")
    val type: String?
)
