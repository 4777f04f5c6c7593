/*
 * Immutable local record of a conversation: a local id beside a nullable server id, unread counts,
 * sync and paging markers for older messages, its last message and its user. Omitted defaults give
 * a fresh entry: localUpdateTimestamp is read from ZonedDateTime.now() at each construction,
 * lastSyncTS is empty and no oldest message is set.
 */
package by.zalrezo.messaging.base.database.entities

import by.zalrezo.messaging.base.backend.entity.ConversationTypeResponse
import java.time.ZonedDateTime

data class ConversationEntity(
    val localId: String,
    val id: String?,
    val adId: Long?,
    val unreadMessageCount: Int,
    val conversationStatus: ConversationStatus,
    val type: Type,
    val localUpdateTimestamp: ZonedDateTime = ZonedDateTime.now(),
    val lastSyncTS: String = "",
    val oldestMessageId: String? = null,
    val oldestMessageTS: ZonedDateTime? = null,
    val markedAsUnread: Boolean,
    val oldMessagesLoaded: Boolean = false,
    val createdAt: ZonedDateTime? = null,
    val isBlocked: Boolean = false,
    val lastMessage: LastMessageEntity,
    val user: UserEntity
) {

    companion object {}

    enum class Type {
        COMMON,
        SYSTEM,
        SYSTEM_WITH_AD,
        UNKNOWN;

        companion object {
            /**
             * Maps each backend type to the value with the same name; with no else branch, a new
             * response constant fails to compile here.
             */
            fun fromResponse(value: ConversationTypeResponse): Type = when (value) {
                ConversationTypeResponse.SYSTEM -> SYSTEM
                ConversationTypeResponse.SYSTEM_WITH_AD -> SYSTEM_WITH_AD
                ConversationTypeResponse.COMMON -> COMMON
                ConversationTypeResponse.UNKNOWN -> UNKNOWN
            }
        }
    }

    enum class ConversationStatus {
        LOCALLY_DELETED,
        ACTIVE,
        LOCALLY_CREATED
    }
}
