/*
 * Models a stored chat message with its status and type enums. New instances default to a random
 * localId, no server id and LOCALLY_CREATED status, so a message can exist before the server
 * assigns its id. fromResponse turns a backend message type into Type.
 */
package by.zalrezo.messaging.base.database.entities

import app.analytics9.AnalyticsData
import by.zalrezo.messaging.base.backend.entity.MessageTypeResponse
import java.time.ZonedDateTime
import java.util.UUID

data class MessageEntity(
        val localId: String = UUID.randomUUID().toString(),
        val id: String? = null,
        val localConversationId: String,
        val timestamp: ZonedDateTime,
        val message: String,
        val type: Type,
        val status: Status = Status.LOCALLY_CREATED,
        val extraTrackingParams: AnalyticsData? = null,
        val mine: Boolean,
        val read: Boolean,
        val warning: String? = null,
        val rejectReason: String? = null,
        val systemMessageParams: SystemMessageParametersEntity? = null
) {
    companion object {}

    enum class Status {
        DELIVERED, READ, ERROR, INCOMING, INCOMING_READ, LOCALLY_CREATED, REJECTED, UNKNOWN
    }

    enum class Type {
        TEXT, ATTACHMENT, SYSTEM_MESSAGE, TEMPLATE, CUSTOM_USER_TEMPLATE, INTEGRATION, UNKNOWN;

        companion object {
            /**
             * Any backend type not listed falls to UNKNOWN, so TEMPLATE is never produced here.
             */
            fun fromResponse(type: MessageTypeResponse): Type = when (type) {
                MessageTypeResponse.TEXT -> MessageEntity.Type.TEXT
                MessageTypeResponse.ATTACHMENT -> MessageEntity.Type.ATTACHMENT
                MessageTypeResponse.SYSTEM_MESSAGE -> MessageEntity.Type.SYSTEM_MESSAGE
                MessageTypeResponse.INTEGRATION_MESSAGE -> MessageEntity.Type.INTEGRATION
                MessageTypeResponse.CUSTOM_USER_TEMPLATE -> MessageEntity.Type.CUSTOM_USER_TEMPLATE
                else -> MessageEntity.Type.UNKNOWN
            }
        }
    }
}
