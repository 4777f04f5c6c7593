/*
 * One rule entry. Only enabled has a default, false, used when its key is absent; the other four
 * fields accept null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertWentToDown(
    @Json(name = "enabled")
    val enabled: Boolean = false,
    @Json(name = "category")
    val category: String?,
    @Json(name = "category_parent")
    val categoryParent: String?,
    @Json(name = "account_type")
    val accountType: String?,
    @Json(name = "days")
    val days: Int?
    )
