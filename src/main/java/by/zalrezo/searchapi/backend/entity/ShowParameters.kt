/*
 * Holds four boolean flags, each mapped to a snake_case JSON key and set to false when that key is
 * absent from the input.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowParameters(

    @Json(name = "show_call")
    val showCall: Boolean = false,

    @Json(name = "show_chat")
    val showChat: Boolean = false,

    @Json(name = "show_import_link")
    val showImportLink: Boolean = false,

    @Json(name = "show_web_shop_link")
    val showWebShopLink: Boolean = false,
)
