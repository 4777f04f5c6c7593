/*
 * Kinds of conversation; UNKNOWN is ConversationResponse's default type.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConversationTypeResponse {
    SYSTEM,
    SYSTEM_WITH_AD,
    COMMON,
    UNKNOWN;

    /**
     * Yields the lowercase name, so SYSTEM_WITH_AD becomes system_with_ad.
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }
}
