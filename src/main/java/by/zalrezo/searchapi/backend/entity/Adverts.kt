/*
 * Holds one page of results: a total count, the page's adverts and optional cursor pagination,
 * read from total, ads and pagination.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Adverts(
    @Json(name = "total") val total: Long,
    @Json(name = "ads") val adverts: List<Advert>,
    @Json(name = "pagination") val cursorPagination: CursorPagination?
)
