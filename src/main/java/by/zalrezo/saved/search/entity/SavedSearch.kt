/*
 * One saved search, in which every field may be null; label is read from the JSON key auto_names.
 */
package by.zalrezo.saved.search.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SavedSearch(
    @Json(name = "id")
    val id: String?,
    @Json(name = "auto_names")
    val label: LocalizedValue?,
    @Json(name = "query")
    val query: String?,
    @Json(name = "counters")
    val counters: Counters?,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime?
)
