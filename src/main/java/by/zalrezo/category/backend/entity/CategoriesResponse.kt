/*
 * Response body holding the list of parent categories under the "categories" key.
 */
package by.zalrezo.category.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoriesResponse(@Json(name = "categories") val categories: List<BEParentCategory>)
