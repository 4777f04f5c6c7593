/*
 * Holds one cursor-style page reference read from JSON: an optional label, page number and token,
 * each nullable.
 */
package by.zalrezo.searchapi.backend.entity.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import paging.PageRef

@JsonClass(generateAdapter = true)
data class CursorPage(@Json(name = "label") val label: String?,
                      @Json(name = "num") override val num: Long?,
                      @Json(name = "token") val token: String?) : PageRef()
