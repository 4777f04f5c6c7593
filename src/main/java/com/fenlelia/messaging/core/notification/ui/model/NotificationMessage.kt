/*
 * Holds one notification entry for the UI, usually built from a MessagingNotification and always
 * marked as incoming when built that way. Kotlin's @Parcelize generates the parceling code. For
 * list diffing, messageId decides identity and full data-class equality decides content. Read
 * state is the mutable isRead flag.
 */
package com.fenlelia.messaging.core.notification.ui.model

import android.os.Parcelable
import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem
import java.util.Calendar
import kotlinx.parcelize.Parcelize

/**
 *  Data of a single notification item.
 */
@Parcelize
@SuppressWarnings("TooManyFunctions")
data class NotificationMessage(
    val message: String? = null,
    val fromUserName: String? = null,
    val messageId: String? = null,
    val conversationId: String? = null,
    val toUserId: String? = null,
    val hasAttachments: Boolean? = null,
    val numberOfAttachments: Int = 0,
    val notificationId: String? = null,
    val adSubject: String? = null,
    val direction: Int? = null,
    val creationTime: Long = Calendar.getInstance().timeInMillis,
    var isRead: Boolean = false,
    val isFailedMessage: Boolean = false,
    val hasReplyAction: Boolean = true,
) : Parcelable, DiffableItem<NotificationMessage> {

    private var isUnread = !isRead

    /**
     * A null notification gives null text and ids and 0 attachments. creationTime takes the
     * current clock time and isRead starts as false.
     */
    constructor (notification: MessagingNotification?) : this(
        message = notification?.message,
        fromUserName = notification?.fromUserName,
        messageId = notification?.messageId,
        conversationId = notification?.conversationId,
        toUserId = notification?.toUserId,
        hasAttachments = notification?.hasAttachments,
        numberOfAttachments = notification?.numberOfAttachments ?: 0,
        notificationId = notification?.notificationId,
        adSubject = notification?.adSubject,
        direction = DIRECTION_IN,
    )

    /**
     * Two items with a null messageId both count as the same item.
     */
    override fun areItemsTheSame(newItem: NotificationMessage): Boolean = messageId == newItem.messageId

    /**
     * Data-class equality covers every constructor property, including creationTime and isRead, so
     * calling markAsRead changes the result.
     */
    override fun areContentsTheSame(newItem: NotificationMessage): Boolean = this == newItem

    fun isDirectionIn(): Boolean = direction == DIRECTION_IN

    fun isUnread(): Boolean = !isRead

    /**
     * isRead is part of equals and hashCode. Changing it on an item already held in a diffed list
     * or a hash set changes how that item compares.
     */
    fun markAsRead() {
        isRead = true
    }

    internal companion object {
        const val DIRECTION_IN = 0
    }
}
