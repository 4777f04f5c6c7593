/*
 * Carries one incoming messaging push (text, sender name, recipient, message and conversation ids,
 * ad subject, attachment info) and lets it cross Android component boundaries as a Parcelable. The
 * map constructor builds it from string key-value push data, while writeToParcel and CREATOR turn
 * it into a Parcel and back, so these two must list fields in the same order.
 */
package com.oblera.domain.messaging.ui.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import utils.parseInt

@Keep
class MessagingNotification(val message: String?,
                            val fromUserName: String?,
                            val toUserId: String?,
                            val messageId: String?,
                            val conversationId: String?,
                            val adSubject: String?,
                            val numberOfAttachments: Int,
                            // The unique id of the notification
                            val notificationId: String? = null,
                            val hasAttachments: Boolean = false) : Parcelable {

    /**
     * Keys missing from the map become null strings. The ad subject comes from the snake_case key
     * "ad_subject", unlike the other camelCase keys. hasAttachments is true only when its value
     * equals "true" ignoring case, so a missing key gives false.
     */
    constructor(data: Map<String, String>, message: String?, notificationId: String?) : this(
            message,
            data["fromUserName"],
            data["toUserId"],
            data["messageId"],
            data["conversationId"],
            data["ad_subject"],
            data["numberOfAttachments"].parseInt(),
            notificationId,
            data["hasAttachments"].toBoolean()
    )

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is the wire format, and createFromParcel must read in exactly this order.
     * The Boolean is stored as an Int, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(message)
            writeString(fromUserName)
            writeString(toUserId)
            writeString(messageId)
            writeString(conversationId)
            writeString(adSubject)
            writeInt(numberOfAttachments)
            writeString(notificationId)
            writeInt(if (hasAttachments) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessagingNotification> {
            // Reads the fields in the order writeToParcel wrote them, and any nonzero final Int
            // counts as true.
            override fun createFromParcel(parcel: Parcel): MessagingNotification = parcel.run {
                MessagingNotification(
                        message = readString(),
                        fromUserName = readString(),
                        toUserId = readString(),
                        messageId = readString(),
                        conversationId = readString(),
                        adSubject = readString(),
                        numberOfAttachments = readInt(),
                        notificationId = readString(),
                        hasAttachments = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MessagingNotification?> = arrayOfNulls(size)
        }
    }

}
