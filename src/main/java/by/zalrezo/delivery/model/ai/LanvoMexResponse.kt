/*
 * Response model whose only field is the optional user_data object.
 */
package by.zalrezo.delivery.model.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanvoMexResponse(
    @Json(name = "user_data")
    val userData: UserData?
)
