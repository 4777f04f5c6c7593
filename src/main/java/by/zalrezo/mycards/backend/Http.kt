/*
 * Holds an optional numeric code and message, read from the JSON keys code and message.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Http(

    @Json(name = "code")
    val code: Int? = null,

    @Json(name = "message")
    val message: String? = null

)
