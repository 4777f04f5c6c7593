/*
 * Wraps a list of cursor page references and picks the next, previous and current ones by the
 * labels next, prev and self.
 */
package by.zalrezo.searchapi.backend.entity.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import paging.Pagination

@JsonClass(generateAdapter = true)
data class CursorPagination(@Json(name = "pages") val cursorPages: List<CursorPage>) : Pagination() {
    override val nextPage: CursorPage? by lazy {
        // If a label repeats, the first match wins; if none matches, the result is null.
        cursorPages.firstOrNull { it.label == "next" }
    }
    override val prevPage: CursorPage? by lazy {
        cursorPages.firstOrNull { it.label == "prev" }
    }
    override val currentPage: CursorPage? by lazy {
        cursorPages.firstOrNull { it.label == "self" }
    }
}
