/*
 * Carries a tracking event's message, item, partner and conversation identifiers, an analyzed
 * message id and optional extra tracking data, and can be passed between Android components as a
 * Parcelable. writeToParcel and RequestedEventCreator share one fixed field order, and the parcel
 * holds no names, so the two must change together. Unlike the clicked event, it has no builder and
 * does not implement MessagingBaseEvent.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent

/**
 * from and status default to -1, and every other field defaults to null.
 */
data class MessageTemplateRequestedEvent(override val messageId: String? = null,
                                         override val itemType: String? = null,
                                         override val itemId: String? = null,
                                         override val partnerId: String? = null,
                                         override val conversationId: String? = null,
                                         override val from: Int = -1,
                                         override val status: Int = -1,
                                         val analyzedMessageId: String? = null,
                                         val extraTrackingData: ExtraTrackingData? = null): TrackingEvent, Parcelable {

    private class RequestedEventCreator: Parcelable.Creator<MessageTemplateRequestedEvent> {
        /**
         * Reads five strings, from, status and the analyzed message id, then a presence int: 0
         * leaves extraTrackingData null, and any other value hands the rest of the parcel to
         * ExtraTrackingData's parcelize creator.
         */
        override fun createFromParcel(parcel: Parcel) = MessageTemplateRequestedEvent(
                messageId = parcel.readString(),
                itemType = parcel.readString(),
                itemId = parcel.readString(),
                partnerId = parcel.readString(),
                conversationId = parcel.readString(),
                from = parcel.readInt(),
                status = parcel.readInt(),
                analyzedMessageId = parcel.readString(),
                extraTrackingData = if(parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MessageTemplateRequestedEvent>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(messageId)
        writeString(itemType)
        writeString(itemId)
        writeString(partnerId)
        writeString(conversationId)
        writeInt(from)
        writeInt(status)
        writeString(analyzedMessageId)

        // Writing the nested object with its own writeToParcel puts no class name in the parcel,
        // which is why the reader calls the ExtraTrackingData creator directly.
        if (extraTrackingData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            extraTrackingData.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Exposed as the static CREATOR field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTemplateRequestedEvent> = RequestedEventCreator()
    }
}
