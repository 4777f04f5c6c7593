/*
 * Models one notification entry for display, built either from a MessagingNotification or from a
 * Parcel. It also takes part in list diffing, where messageId decides identity and full data-class
 * equality decides content. isRead is the only mutable state, changed through markAsRead and
 * exposed inverted as unread. Nullable hasAttachments and direction are parcelled as a presence
 * flag followed by a value, and CREATOR must read back in the same order.
 */
package com.oblera.domain.messaging.ui.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.oblera.domain.messaging.ui.utils.Diff as Diffable
import java.util.Calendar

@Keep
data class NotificationMessage(val message: String? = null,
                               val fromUserName: String? = null,
                               val messageId: String? = null,
                               val conversationId: String? = null,
                               val toUserId: String? = null,
                               val hasAttachments: Boolean? = null,
                               val numberOfAttachments: Int = 0,
                               // The unique id of the notification
                               val notificationId: String? = null,
                               val adSubject: String? = null,
                               // Direction in is 0
                               val direction: Int? = null,

                               //The creation time of the notification in milliseconds from the epoch
                               val creationTime: Long = Calendar.getInstance().timeInMillis,
                               var isRead: Boolean = false,
                               // Marks if this message is a failed message
                               val isFailedMessage: Boolean = false,
                               /**
                                *  Marks if this message shows the reply action, by default it is true.
                                */
                               val hasReplyAction: Boolean = true)
    : Parcelable, Diffable<NotificationMessage> {

    /**
     * The getter always derives the value from the current isRead, so it turns false after
     * markAsRead. Java callers see it as isUnread().
     */
    var unread: Boolean = !isRead
        @JvmName("isUnread")
        get() = !isRead

    /**
     * A null notification still yields a valid object with all-null fields and 0 attachments.
     * Direction is always incoming here, creationTime is the current time, isRead is false and
     * hasReplyAction is true.
     */
    constructor(notification: MessagingNotification?)
            : this(notification?.message,
            notification?.fromUserName,
            notification?.messageId,
            notification?.conversationId,
            notification?.toUserId,
            notification?.hasAttachments,
            notification?.numberOfAttachments ?: 0,
            notification?.notificationId,
            notification?.adSubject,
            DIRECTION_IN)

    /**
     * Equal messageIds mean the same list item, so two entries whose messageId is null also match.
     */
    override fun areItemsTheSame(newItem: NotificationMessage): Boolean = messageId == newItem.messageId

    /**
     * Data-class equality includes isRead and creationTime, so marking an entry read counts as a
     * content change.
     */
    override fun areContentsTheSame(newItem: NotificationMessage): Boolean = this == newItem

    /**
     * Returns true only when direction is exactly 0; null counts as not incoming.
     */
    fun isDirectionIn(): Boolean = direction != null && direction == DIRECTION_IN

    fun markAsRead() {
        isRead = true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(message)
            writeString(fromUserName)
            writeString(messageId)
            writeString(conversationId)
            writeString(toUserId)
            // A null value writes only the flag 0. false writes 1 then 0, and true writes 1 then
            // 1.
            if (hasAttachments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasAttachments) 1 else 0)
            }
            writeInt(numberOfAttachments)
            writeString(notificationId)
            writeString(adSubject)

            if (direction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(direction)
            }

            // Writing the stored time keeps the original creation time, so the constructor default
            // does not stamp a new time when the object is read back.
            writeLong(creationTime)
            writeInt(if (isRead) 1 else 0)
            writeInt(if (isFailedMessage) 1 else 0)
            writeInt(if (hasReplyAction) 1 else 0)
        }
    }

    companion object {
        private const val DIRECTION_IN = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationMessage> {
            override fun createFromParcel(parcel: Parcel): NotificationMessage = parcel.run {
                // The arguments are positional and Kotlin evaluates them left to right, so each
                // presence flag is read before its value. For example, the Ints 1 and 0 give
                // direction 0, while a single 0 gives null and consumes no value.
                NotificationMessage(readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        readInt(),
                        readString(),
                        readString(),
                        if (readInt() != 0) readInt() else null,
                        readLong(),
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NotificationMessage?> = arrayOfNulls(size)
        }
    }
}
