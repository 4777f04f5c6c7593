/*
 * Holds a chat client's optional name, email and phone, each defaulting to null, with a
 * Moshi-generated JSON adapter.
 */
package by.zalrezo.support.ui.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TalkMeChatClientInfo(
    @Json(name = "name") val name: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") val phone: String? = null
)
