/*
 * Lists message kinds. toString returns the name lowercased with Locale.ROOT, so SYSTEM_MESSAGE
 * gives system_message whatever the default locale.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class MessageTypeResponse {
    TEXT,
    ATTACHMENT,
    SYSTEM_MESSAGE,
    CUSTOM_USER_TEMPLATE,
    INTEGRATION_MESSAGE,
    UNKNOWN;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
