/*
 * A list of page links, with the next and previous ones found by label on first access.
 */
package by.zalrezo.search.backend.entity.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "pages")
    val pages: List<Page>
) {
    val nextPage: Page? by lazy { pages.firstOrNull { page -> page.label == "next" } }
    val prevPage: Page? by lazy { pages.firstOrNull { page -> page.label == "prev" } }
}
