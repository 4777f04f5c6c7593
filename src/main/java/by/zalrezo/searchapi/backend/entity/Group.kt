package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A display group an advert attribute belongs to ("g" of an attribute): the group's id, label and
 * order among groups, and the attribute's order inside the group.
 */
@JsonClass(generateAdapter = true)
data class Group(
    @Json(name = "group_id") val groupId: Int,
    @Json(name = "group_label") val groupLabel: String?,
    @Json(name = "group_order") val groupOrder: Int,
    @Json(name = "parameter_order") val parameterOrder: Int?,
)
