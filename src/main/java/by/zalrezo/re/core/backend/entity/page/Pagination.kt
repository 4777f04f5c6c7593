/*
 * Holds the list of pages decoded from a JSON response.
 */
package by.zalrezo.re.core.backend.entity.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "pages")
    val pages: List<Page>
) {
    /**
     * Found once, on first access: the first page labelled next, or null if no page has that
     * label.
     */
    val nextPage: Page? by lazy {
        pages.firstOrNull { it.label == "next" }
    }
}
