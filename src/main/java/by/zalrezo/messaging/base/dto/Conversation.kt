/*
 * Read-side model of a chat conversation: participant parameters, optional ad details, server and
 * local ids, unread and preview data, sync markers and integrations. It has no mapping logic of
 * its own. It compares and hashes by every constructor field, so changing any one field, even
 * lastSyncTS, makes two snapshots unequal.
 */
package by.zalrezo.messaging.base.dto

import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import app.messaging.model.AdInfo2
import app.messaging.model.ConversationParams
import java.time.ZonedDateTime

/**
 * localId and lastSyncTS are non-null, while serverId, createdAt and unseen may be null. The class
 * is not a data class, so equals, hashCode and toString are written by hand and must be kept in
 * step when a field is added.
 */
class Conversation(val userInfo: ConversationParams,
                   val adInfo: AdInfo2?,
                   val localId: String,
                   val serverId: String?,
                   val createdAt: ZonedDateTime?,
                   val unseen: Int?,
                   val lastMessagePreview: String?,
                   val timestamp: ZonedDateTime?,
                   val lastSyncTS: String,
                   val oldestMessageId: String?,
                   val oldestMessageTS: ZonedDateTime?,
                   val lastMessageId: String?,
                   val lastMessageStatus: Message.Status,
                   val lastMessageAttachmentsCount:Int,
                   val type: ConversationType,
                   val markAsUnread: Boolean,
                   val oldMessagesLoaded: Boolean,
                   val isBlocked: Boolean,
                   val integrations: List<ConversationIntegration>) {

    /**
     * Checks all nineteen fields in declaration order and returns false at the first difference;
     * the identity check skips the work when both refer to the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false

        if (userInfo != other.userInfo) return false
        if (adInfo != other.adInfo) return false
        if (localId != other.localId) return false
        if (serverId != other.serverId) return false
        if (createdAt != other.createdAt) return false
        if (unseen != other.unseen) return false
        if (lastMessagePreview != other.lastMessagePreview) return false
        if (timestamp != other.timestamp) return false
        if (lastSyncTS != other.lastSyncTS) return false
        if (oldestMessageId != other.oldestMessageId) return false
        if (oldestMessageTS != other.oldestMessageTS) return false
        if (lastMessageId != other.lastMessageId) return false
        if (lastMessageStatus != other.lastMessageStatus) return false
        if (lastMessageAttachmentsCount != other.lastMessageAttachmentsCount) return false
        if (type != other.type) return false
        if (markAsUnread != other.markAsUnread) return false
        if (oldMessagesLoaded != other.oldMessagesLoaded) return false
        if (isBlocked != other.isBlocked) return false
        // List equality is element-wise and order-sensitive, so the same integrations in another
        // order make the conversations unequal.
        if (integrations != other.integrations) return false
        return true
    }

    /**
     * Uses the same nineteen fields as equals, which keeps the rule that equal conversations share
     * a hash. Each null optional field adds 0, so a conversation with no serverId hashes as if
     * that term were zero.
     */
    override fun hashCode(): Int {
        var result = userInfo.hashCode()
        result = 31 * result + (adInfo?.hashCode() ?: 0)
        result = 31 * result + localId.hashCode()
        result = 31 * result + (serverId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (unseen?.hashCode() ?: 0)
        result = 31 * result + (lastMessagePreview?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (lastSyncTS.hashCode())
        result = 31 * result + (oldestMessageId?.hashCode() ?: 0)
        result = 31 * result + (oldestMessageTS?.hashCode() ?: 0)
        result = 31 * result + (lastMessageId?.hashCode() ?: 0)
        result = 31 * result + lastMessageStatus.hashCode()
        // An Int's hashCode is its own value, so the attachment count enters the sum directly
        // before later multiplications.
        result = 31 * result + lastMessageAttachmentsCount.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + markAsUnread.hashCode()
        result = 31 * result + oldMessagesLoaded.hashCode()
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + integrations.hashCode()
        return result
    }

    /**
     * Prints every field, including nested userInfo and adInfo through their own toString.
     */
    override fun toString(): String {
        return "Conversation(userInfo=$userInfo, adInfo=$adInfo, localId=$localId, serverId=$serverId, " +
                "createdAt=$createdAt, unseen=$unseen, lastMessagePreview=$lastMessagePreview, " +
                "timestamp=$timestamp, lastSyncTS=$lastSyncTS, oldestMessageId=$oldestMessageId, oldestMessageTS=$oldestMessageTS, " +
                "lastMessageId=$lastMessageId, lastMessageStatus=$lastMessageStatus, " +
                "lastMessageAttachmentsCount=$lastMessageAttachmentsCount, type=$type, markAsUnread=$markAsUnread, " +
                "oldMessagesLoaded=$oldMessagesLoaded, isBlocked=$isBlocked, integrations=$integrations)"
    }
}
