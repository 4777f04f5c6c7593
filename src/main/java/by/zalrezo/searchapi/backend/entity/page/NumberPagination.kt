/*
 * Describes numbered pagination and derives the neighbouring page references from the current page
 * number.
 */
package by.zalrezo.searchapi.backend.entity.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import paging.PageNumberRef
import paging.Pagination
import paging.PageRef

@JsonClass(generateAdapter = true)
class NumberPagination(
    @Json(name = "page") val page: Int,
    @Json(name = "size") val size: Int,
    @Json(name = "pages") val pages: Int,
    @Json(name = "total") val total: Int
) : Pagination() {
    /**
     * For example, page 3 of 5 gives prev 2 and next 4; page 1 has no prev, and page 5 has no
     * next.
     */
    override val prevPage: PageRef? = if (page == 1) null else PageNumberRef(page - 1)
    override val nextPage: PageRef? = if (page == pages) null else PageNumberRef(page + 1)
    override val currentPage: PageRef? = PageNumberRef(page)
}
