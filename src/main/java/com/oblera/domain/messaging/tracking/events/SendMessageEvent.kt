/*
 * Holds the values recorded for a sent message, readable as properties or through the
 * MessagingBaseEvent functions, and writes itself to a Parcel by hand. writeToParcel emits the
 * fields in constructor order, and the private creator reads them back positionally, so both must
 * change together. Each nullable Boolean and the optional extra data carries a leading int flag.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent

/**
 * Tracks send message.
 */
data class SendMessageEvent(
    override val messageId: String? = null,
    override val itemType: String? = null,
    override val itemId: String? = null,
    override val partnerId: String? = null,
    override val conversationId: String? = null,
    override val from: Int = -1,
    override val status: Int = -1,
    val messageContent: String? = null,
    val hasAttachments: Boolean? = null,
    val isNewConversation: Boolean? = null,
    val subject: String? = null,
    val extraTrackingData: ExtraTrackingData? = null,
    val clientMessageId: String? = null,
    val isFirstUserMessage: Boolean? = null
) : TrackingEvent, MessagingBaseEvent, Parcelable {

    // The messaging trackers (SendMessageTracker) take MessagingBaseEvents: the same values.
    override fun messageId() = messageId
    override fun itemType() = itemType
    override fun itemId() = itemId
    override fun partnerId() = partnerId
    override fun conversationId() = conversationId
    override fun from() = from
    override fun status() = status


    override fun describeContents() = 0

    /**
     * All three nullable booleans use one flag scheme: null writes 0, true writes 1 then 1, and
     * false writes 1 then 0. For example, hasAttachments = false followed by isNewConversation =
     * null writes 1, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            parcel.writeString(messageId)
            writeString(itemType)
            writeString(itemId)
            writeString(partnerId)
            writeString(conversationId)
            writeInt(from)
            writeInt(status)
            writeString(messageContent)
            if (hasAttachments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                if (hasAttachments) writeInt(1) else writeInt(0)
            }
            if (isNewConversation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                if (isNewConversation) writeInt(1) else writeInt(0)
            }
            writeString(subject)
            // The extra-data flag sits between subject and clientMessageId, so the reader must
            // call the ExtraTrackingData creator at exactly that position. A flag of 0 skips it.
            if (extraTrackingData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extraTrackingData.writeToParcel(parcel, flags)
            }
            writeString(clientMessageId)
            if (isFirstUserMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                if (isFirstUserMessage) writeInt(1) else writeInt(0)
            }
        }
    }

    private class SendMessageEventCreator : Parcelable.Creator<SendMessageEvent> {

        /**
         * Each inline flag check reads its flag int and, only when that flag is nonzero, a second
         * int for the value. Kotlin evaluates arguments left to right, which keeps these reads in
         * parcel order.
         */
        override fun createFromParcel(parcel: Parcel) =
            SendMessageEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        /**
         * Returns an array of the requested size filled with null.
         */
        override fun newArray(size: Int): Array<SendMessageEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendMessageEvent> = SendMessageEventCreator()
    }
}
