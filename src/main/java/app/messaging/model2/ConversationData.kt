/*
 * Holds one conversation row ready for a list, with its time already formatted and flags derived
 * from conversation type and ad status. The nested factory builds it from a Conversation. The
 * equals and hashCode methods cover all eighteen fields, so instances with equal values compare
 * equal and hash alike.
 */
package app.messaging.model2

import app.format2.DateFormatter
import by.zalrezo.messaging.base.backend.entity.AdInfoStatus
import by.zalrezo.messaging.base.dto.Conversation
import by.zalrezo.messaging.base.dto.ConversationType
import by.zalrezo.messaging.base.dto.Message
import java.time.ZonedDateTime

/**
 * A plain class whose hand-written equals, hashCode and toString behave like data class ones over
 * every constructor field. A new field must be added to all three, or equality and hashing will
 * ignore it.
 */
class ConversationData(
    val localId: String,
    val serverId: String?,

    val partnerName: String?,
    val partnerAvatarUrl: String?,

    val subject: String?,
    val message: String?,
    val time: String?,
    val adImage: String?,

    val unseen: Int?,
    val rawTime: ZonedDateTime?,

    val lastMessageId: String?,

    val lastMessageStatus: Message.Status,
    val lastMessageAttachmentsCount: Int,

    val isPartnerVerified: Boolean,
    val isActive: Boolean,
    val isSystem: Boolean,
    val markAsUnread: Boolean,
    val oldMessagesLoaded: Boolean
) {
    /**
     * Prints every field in constructor order, including the message text and the partner name.
     */
    override fun toString(): String {
        return "ConversationData(localId=$localId, serverId=$serverId, partnerName=$partnerName, partnerAvatarUrl=$partnerAvatarUrl, subject=$subject, message=$message, time=$time, adImage=$adImage, unseen=$unseen, rawTime=$rawTime, lastMessageId=$lastMessageId, lastMessageStatus=$lastMessageStatus, lastMessageAttachmentsCount=$lastMessageAttachmentsCount, isPartnerVerified=$isPartnerVerified, isActive=$isActive, isSystem=$isSystem, markAsUnread=$markAsUnread, oldMessagesLoaded=$oldMessagesLoaded)"
    }

    /**
     * Compares field by field in constructor order and stops at the first difference. Nullable
     * fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationData) return false

        if (localId != other.localId) return false
        if (serverId != other.serverId) return false
        if (partnerName != other.partnerName) return false
        if (partnerAvatarUrl != other.partnerAvatarUrl) return false
        if (subject != other.subject) return false
        if (message != other.message) return false
        if (time != other.time) return false
        if (adImage != other.adImage) return false
        if (unseen != other.unseen) return false
        if (rawTime != other.rawTime) return false
        if (lastMessageId != other.lastMessageId) return false
        if (lastMessageStatus != other.lastMessageStatus) return false
        if (lastMessageAttachmentsCount != other.lastMessageAttachmentsCount) return false
        if (isPartnerVerified != other.isPartnerVerified) return false
        if (isActive != other.isActive) return false
        if (isSystem != other.isSystem) return false
        if (markAsUnread != other.markAsUnread) return false
        if (oldMessagesLoaded != other.oldMessagesLoaded) return false

        return true
    }

    /**
     * Folds the fields in with multiplier 31 and uses 0 for null. For example, if localId hashes
     * to 1 and serverId is null, the value after two steps is 31*1+0=31.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + (serverId?.hashCode() ?: 0)
        result = 31 * result + (partnerName?.hashCode() ?: 0)
        result = 31 * result + (partnerAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (adImage?.hashCode() ?: 0)
        result = 31 * result + (unseen?.hashCode() ?: 0)
        result = 31 * result + (rawTime?.hashCode() ?: 0)
        result = 31 * result + (lastMessageId?.hashCode() ?: 0)
        result = 31 * result + lastMessageStatus.hashCode()
        // The Int count is added directly without a hashCode call. Int arithmetic wraps on
        // overflow, which is harmless for a hash.
        result = 31 * result + lastMessageAttachmentsCount
        result = 31 * result + isPartnerVerified.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isSystem.hashCode()
        result = 31 * result + markAsUnread.hashCode()
        result = 31 * result + oldMessagesLoaded.hashCode()
        return result
    }

    /**
     * Фабрика для создания объекта ConversationData
     */
    class ConversationDataFactory constructor() {
        /**
         * Derives the display values. Subject and adImage come from the ad and are null when there
         * is none. The time text is the timestamp formatted by DateFormatter, and rawTime keeps
         * the unformatted value.
         */
        fun create(data: Conversation): ConversationData {
            val adInfo = data.adInfo

            // Both SYSTEM and SYSTEM_WITH_AD count as verified, but only SYSTEM sets isSystem.
            // isActive is false without an ad, because a null status never equals ACTIVE. For
            // example, SYSTEM_WITH_AD with an active ad gives isPartnerVerified true, isSystem
            // false and isActive true.
            return ConversationData(
                localId = data.localId,
                serverId = data.serverId,
                partnerName = data.userInfo.name,
                partnerAvatarUrl = data.userInfo.avatarUrl,
                subject = adInfo?.header,
                message = data.lastMessagePreview,
                time = DateFormatter.formatTodayOrDate(data.timestamp),
                adImage = adInfo?.imageUrl,
                unseen = data.unseen,
                rawTime = data.timestamp,
                lastMessageId = data.lastMessageId,
                lastMessageStatus = data.lastMessageStatus,
                lastMessageAttachmentsCount = data.lastMessageAttachmentsCount,
                isPartnerVerified = data.type == ConversationType.SYSTEM || data.type == ConversationType.SYSTEM_WITH_AD,
                isActive = adInfo?.status == AdInfoStatus.ACTIVE,
                isSystem = data.type == ConversationType.SYSTEM,
                markAsUnread = data.markAsUnread,
                oldMessagesLoaded = data.oldMessagesLoaded,
            )
        }
    }
}
