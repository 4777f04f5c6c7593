package com.oblera.domain.messaging.model.message

import android.os.Parcelable
import strings.StringChecks
import java.util.Date

interface Message : Parcelable {

    /**
     * ID of the message, can be composite Id or serverId
     */
    val id: Long

    /**
     * ID to follow up the message in the sending process
     */
    val clientId: String?

    /**
     * Id provided by the server, once the message is committed to the server and it has received an id
     */
    val messageServerId: String?

    /**
     * Local id of the conversation that the message belongs to
     */
    val conversation: Long

    /**
     * [MESSAGE_TYPE_TEXT] / [MESSAGE_TYPE_IMAGE] / [MESSAGE_TYPE_FILE]
     */
    val type: String

    /**
     * text of the message, or the url of the attachment
     */
    val text: String

    /**
     * Additional attributes that depend on the message type (e.g. file name)
     */
    val typeAttributes: Map<String, String>?

    val loadPrevious: Boolean

    val sendDate: Date

    /**
     * Defaults to false; message types with attachments are expected to override it.
     */
    fun hasAttachment(): Boolean = false
    /**
     * Ids of zero or below count as not assigned.
     */
    fun hasId() = id > 0
    /**
     * A blank or empty server id means the message is not yet committed.
     */
    fun hasServerId() = StringChecks.hasText(messageServerId)

    /**
     * [MESSAGE_STATUS_FAILED] / [MESSAGE_STATUS_SENDING] / [MESSAGE_STATUS_COMPLETED] / [MESSAGE_STATUS_READ]
     */
    @get:MessageStatus
    var status: Int

    /**
     * Only changes local status; nothing is sent here.
     */
    fun setStatusSending() {
        status = MESSAGE_STATUS_SENDING
    }

    fun setStatusCreated() {
        status = MESSAGE_STATUS_CREATED
    }

    /**
     * Is same group as next message (for grouping logic)
     */
    val isSameGroup: Boolean

    /**
     * Is same timeline, not only group (in flat mode it must be false)
     */
    val isSameTimeline: Boolean

    val isDirectionIn: Boolean
    /**
     * Direction has two states only, so out is simply not in.
     */
    val isDirectionOut get() = !isDirectionIn

    /**
     * Statuses are exclusive, so each positive check and its negation partition all states.
     */
    val isStatusFailed get() = status == MESSAGE_STATUS_FAILED
    val isNonStatusFailed get() = !isStatusFailed

    val isSending get() = status == MESSAGE_STATUS_SENDING
    val isNonSending get() = !isSending

    val isCreated get() = status == MESSAGE_STATUS_CREATED
    val isCreatedOrSending get() = isSending || isCreated

    /**
     * Completed and read both mean the server holds the message; marking read does not count here.
     */
    val isInServer get() = status == MESSAGE_STATUS_COMPLETED || status == MESSAGE_STATUS_READ

    val isMarkingRead get() = status == MESSAGE_STATUS_SENDING_MARK_READ
    val isNonMarkingRead get() = !isMarkingRead

    val isRead get() = status == MESSAGE_STATUS_READ
    val isNonRead get() = !isRead

    /**
     * Treats a pending mark-read as already read so it is not sent twice.
     */
    val isReadOrMarkingRead get() = isRead || isMarkingRead
    val isNonReadAndNonMarkingRead get() = isNonRead && isNonMarkingRead

}
