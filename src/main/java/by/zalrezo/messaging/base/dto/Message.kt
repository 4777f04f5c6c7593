/*
 * Display model of one chat message, carrying its status, kind, optional system parameters and
 * attachments. Its nested enums map stored MessageEntity values: status by name with an UNKNOWN
 * fallback, type by an explicit table.
 */
package by.zalrezo.messaging.base.dto

import by.zalrezo.messaging.base.database.entities.MessageEntity
import app.messaging.model2.SystemMessageParameters
import java.time.ZonedDateTime

class Message(val localId: String,
              val serverId: String?,
              val isMy: Boolean,
              val read: Boolean,
              val userAvatar: String?,
              val timestamp: ZonedDateTime,
              val message: String,
              val status: Status,
              val type: Type,
              val systemMessageParameters: SystemMessageParameters?,
              val attachments: List<Attachment>,
              val warning: String?,
              val rejectReason: String?) {

    enum class Status {
        DELIVERED, READ, ERROR, INCOMING, INCOMING_READ, LOCALLY_CREATED, REJECTED, UNKNOWN;

        companion object {
            /**
             * Name lookup via toString; any entity status without a like-named constant, or one
             * whose toString differs from its name, becomes UNKNOWN.
             */
            fun fromEntity(status: MessageEntity.Status): Status {
                return try {
                    valueOf(status.toString())
                } catch (e: Throwable) {
                    UNKNOWN
                }
            }
        }
    }

    enum class Type {
        TEXT, ATTACHMENT, SYSTEM_MESSAGE, CUSTOM_USER_TEMPLATE, INTEGRATION, UNKNOWN;

        companion object {
            /**
             * Explicit mapping instead of a name lookup because TEMPLATE has no counterpart: both
             * TEXT and TEMPLATE become TEXT, so the difference is lost here. The exhaustive when
             * makes any new entity type fail to compile until handled.
             */
            fun fromEntity(status: MessageEntity.Type): Type {
                return when (status) {
                    MessageEntity.Type.TEXT, MessageEntity.Type.TEMPLATE ->
                        TEXT
                    MessageEntity.Type.ATTACHMENT ->
                        ATTACHMENT
                    MessageEntity.Type.SYSTEM_MESSAGE ->
                        SYSTEM_MESSAGE
                    MessageEntity.Type.CUSTOM_USER_TEMPLATE ->
                        CUSTOM_USER_TEMPLATE
                    MessageEntity.Type.INTEGRATION ->
                        INTEGRATION
                    MessageEntity.Type.UNKNOWN ->
                        UNKNOWN
                }
            }
        }
    }
}
