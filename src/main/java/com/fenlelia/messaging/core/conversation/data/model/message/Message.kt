/*
 * Defines a chat message as a Parcelable contract covering identity, content, conversation,
 * direction and a mutable integer status. The status flags are derived from status alone by
 * comparing it with the MESSAGE_STATUS_ constants, and the isNon... flags are their negations.
 * Changing status through setStatusSending or setStatusCreated therefore flips all of them at
 * once. Implementers supply the data fields and direction, and hasAttachment defaults to false.
 */
package com.fenlelia.messaging.core.conversation.data.model.message

import android.os.Parcelable
import extensions.isNotNullOrEmpty
import java.util.Date

interface Message : Parcelable {

    val id: Long
    val clientId: String?
    val messageServerId: String?
    val type: String
    val text: String
    var status: Int
    val sendDate: Date?

    val loadPrevious: Boolean
    val typeAttributes: Map<String, String>?
    val conversation: Long

    val isSending
        @MessageStatus
        get() = status == MESSAGE_STATUS_SENDING

    val isCreated
        @MessageStatus
        get() = status == MESSAGE_STATUS_CREATED

    val isStatusFailed
        @MessageStatus
        get() = status == MESSAGE_STATUS_FAILED

    val isNonStatusFailed
        get() = isStatusFailed.not()

    /**
     * A message counts as on the server only when it is completed or read; a message being marked
     * read (status 4) is not included.
     */
    val isInServer
        @MessageStatus
        get() = status == MESSAGE_STATUS_COMPLETED || status == MESSAGE_STATUS_READ

    val isRead
        @MessageStatus
        get() = status == MESSAGE_STATUS_READ

    val isNonRead
        get() = isRead.not()

    val isReadOrMarkingRead
        get() = isRead || isMarkingRead

    val isMarkingRead
        @MessageStatus
        get() = status == MESSAGE_STATUS_SENDING_MARK_READ

    val isNonMarkingRead
        get() = isMarkingRead.not()

    val isNonReadAndNonMarkingRead
        get() = isNonRead && isNonMarkingRead

    val isCreatedOrSending
        get() = isSending || isCreated

    val isNonSending
        get() = isSending.not()

    /**
     * An id of zero or below, such as a default 0, means no local id has been assigned yet.
     */
    fun hasId(): Boolean = id > 0

    fun hasServerId(): Boolean = messageServerId.isNotNullOrEmpty()

    fun hasAttachment(): Boolean = false

    @get:MessageDirection
    val isDirectionIn: Boolean

    val isDirectionOut
        get() = isDirectionIn.not()

    val isSameGroup: Boolean

    val isSameTimeline: Boolean

    fun setStatusSending() {
        status = MESSAGE_STATUS_SENDING
    }

    fun setStatusCreated() {
        status = MESSAGE_STATUS_CREATED
    }
}
