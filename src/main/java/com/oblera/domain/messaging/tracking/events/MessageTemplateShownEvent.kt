/*
 * Carries a tracking event's message, item, partner and conversation identifiers with an analyzed
 * message id and a template's id, text and position, and can be passed between Android components
 * as a Parcelable. writeToParcel and ShownEventCreator use one fixed field order, with
 * templatePosition last behind a presence int, so changing either side alone misreads every later
 * field. It has no builder and no extra tracking data.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import tracking.TrackingEvent

/**
 * from and status default to -1, and every other field defaults to null.
 */
data class MessageTemplateShownEvent(override val messageId: String? = null,
                                     override val itemType: String? = null,
                                     override val itemId: String? = null,
                                     override val partnerId: String? = null,
                                     override val conversationId: String? = null,
                                     override val from: Int = -1,
                                     override val status: Int = -1,
                                     val analyzedMessageId: String? = null,
                                     val templateId: String? = null,
                                     val templateText: String? = null,
                                     val templatePosition: Int? = null): TrackingEvent, Parcelable {

    private class ShownEventCreator : Parcelable.Creator<MessageTemplateShownEvent> {
        /**
         * Reads five strings, from, status and three more strings, then the presence flag: a flag
         * of 0 leaves templatePosition null, and otherwise the next int is the position.
         */
        override fun createFromParcel(parcel: Parcel) = MessageTemplateShownEvent(
                messageId = parcel.readString(),
                itemType = parcel.readString(),
                itemId = parcel.readString(),
                partnerId = parcel.readString(),
                conversationId = parcel.readString(),
                from = parcel.readInt(),
                status = parcel.readInt(),
                analyzedMessageId = parcel.readString(),
                templateId = parcel.readString(),
                templateText = parcel.readString(),
                templatePosition = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MessageTemplateShownEvent>(size)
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
        writeString(templateId)
        writeString(templateText)
        // Position 2 is written as 1, 2, and null as a single 0, keeping position 0 distinct from
        // absent.
        if (templatePosition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(templatePosition)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MessageTemplateShownEvent> = ShownEventCreator()
    }
}
