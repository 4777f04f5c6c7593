/*
 * Holds the fields recorded when a message is sent and flattens them into an Android Parcel so the
 * event can be passed between components. writeToParcel writes the fields in a fixed order, and
 * SendMessageEventCreator reads them back in exactly that order, so the two must always change
 * together. Nullable booleans and the nested ExtraTrackingData are each preceded by an int
 * presence flag, while strings rely on Parcel's own null handling. Android finds the creator
 * through the static CREATOR field.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tracking.MessageTrackingEvent
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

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
) : MessageTrackingEvent, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        out.writeInt(from)
        out.writeInt(status)
        out.writeString(messageContent)
        // This writes a presence flag and then the value. For example, false writes 1,0, true
        // writes 1,1, and null writes only 0, which makes the stream one int shorter.
        if (hasAttachments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasAttachments) 1 else 0)
        }
        if (isNewConversation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNewConversation) 1 else 0)
        }
        out.writeString(subject)
        // A flag of 1 is followed inline by ExtraTrackingData's own fields, and the reader must
        // consume them with the matching creator before it reads clientMessageId.
        if (extraTrackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraTrackingData.writeToParcel(out, flags)
        }
        out.writeString(clientMessageId)
        if (isFirstUserMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFirstUserMessage) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class SendMessageEventCreator : Parcelable.Creator<SendMessageEvent> {

        override fun createFromParcel(parcel: Parcel): SendMessageEvent {

            // Kotlin evaluates named arguments in the order they are written, so this list is the
            // read order and must mirror writeToParcel. When a flag reads 0, the second readInt is
            // skipped, which matches the single int written for null.
            return SendMessageEvent(
                messageId = parcel.readString(),
                itemType = parcel.readString(),
                itemId = parcel.readString(),
                partnerId = parcel.readString(),
                conversationId = parcel.readString(),
                from = parcel.readInt(),
                status = parcel.readInt(),
                messageContent = parcel.readString(),
                hasAttachments = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isNewConversation = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                subject = parcel.readString(),
                extraTrackingData = if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                clientMessageId = parcel.readString(),
                isFirstUserMessage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SendMessageEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendMessageEvent> = SendMessageEventCreator()
    }
}
