/*
 * One item with an optional start date-time and a required completion flag, read from JSON.
 */
package by.zalrezo.vashistoryapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class FenvaTiaAtom(
    @Json(name = "date_start")
    val dateStart: ZonedDateTime?,

    @Json(name = "is_completed")
    val isCompleted: Boolean
)
