/*
 * Holds the fields of a messaging notification and can be built from a string-keyed data map plus
 * separate content and id values. The map constructor picks fixed keys and turns two of them into
 * an int and a boolean. The instance is then carried between Android components as a Parcel.
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order, or
 * every later field reads the wrong value.
 */
package com.fenlelia.messaging.core.notification.ui.model

import android.os.Parcel
import android.os.Parcelable
import utils.parseInt as toSafeInt
import kotlin.jvm.JvmField

/**
 * Parcelable data of a messaging notification.
 */
class MessagingNotification(
    val message: String?,
    val fromUserName: String?,
    val toUserId: String?,
    val messageId: String?,
    val conversationId: String?,
    val adSubject: String?,
    val numberOfAttachments: Int,
    val notificationId: String?,
    val hasAttachments: Boolean,
) : Parcelable {

    /**
     * Any missing key gives a null field. hasAttachments uses Boolean.parseBoolean, which is true
     * only for "true" in any case, so "TRUE" gives true, "yes" or "1" give false, and an absent
     * key gives false.
     */
    @Suppress("MagicNumber")
    constructor(
        data: Map<String, String>,
        content: String?,
        notificationId: String?,
    ) :
        this(
            message = content,
            fromUserName = data["fromUserName"],
            toUserId = data["toUserId"],
            messageId = data["messageId"],
            conversationId = data["conversationId"],
            adSubject = data["ad_subject"],
            numberOfAttachments = data["numberOfAttachments"].toSafeInt(),
            notificationId = notificationId,
            hasAttachments = data["hasAttachments"]?.let { java.lang.Boolean.parseBoolean(it) } ?: false,
        )

    /**
     * The boolean is written as an int, 1 or 0, because createFromParcel reads it back with
     * readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.message)
        parcel.writeString(this.fromUserName)
        parcel.writeString(this.toUserId)
        parcel.writeString(this.messageId)
        parcel.writeString(this.conversationId)
        parcel.writeString(this.adSubject)
        parcel.writeInt(this.numberOfAttachments)
        parcel.writeString(this.notificationId)
        parcel.writeInt(if (this.hasAttachments) 1 else 0)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the values back in the exact order writeToParcel wrote them. Any nonzero int becomes
     * hasAttachments = true.
     */
    class ParcelCreator : Parcelable.Creator<MessagingNotification> {
        override fun createFromParcel(parcel: Parcel): MessagingNotification {
            return MessagingNotification(
                message = parcel.readString(),
                fromUserName = parcel.readString(),
                toUserId = parcel.readString(),
                messageId = parcel.readString(),
                conversationId = parcel.readString(),
                adSubject = parcel.readString(),
                numberOfAttachments = parcel.readInt(),
                notificationId = parcel.readString(),
                hasAttachments = parcel.readInt() != 0,
            )
        }

        /**
         * Called by the Parcelable framework to allocate typed arrays. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<MessagingNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MessagingNotification> = ParcelCreator()
    }
}
