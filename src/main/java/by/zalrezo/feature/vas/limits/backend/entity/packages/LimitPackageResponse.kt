/*
 * Describes one limit package from the server. All eight fields are non-null with no defaults. The
 * two dates need the ZonedDateTime adapter registered in LimitsApi. Slots and used are typed as
 * strings, not numbers.
 */
package by.zalrezo.feature.vas.limits.backend.entity.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class LimitPackageResponse(
    @Json(name = "package_id")
    public val packageId: String,

    @Json(name = "date_start")
    public val dateStart: ZonedDateTime,

    @Json(name = "date_end")
    public val dateEnd: ZonedDateTime,

    @Json(name = "category")
    public val category: Long,

    @Json(name = "type")
    public val type: String,

    @Json(name = "status")
    public val status: String,

    @Json(name = "slots")
    public val slots: String,

    @Json(name = "used")
    public val used: String
)
