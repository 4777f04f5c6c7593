/*
 * Holds the fields of a message-template click tracking event and carries it through an Android
 * Parcel. MessageTemplateClickedBuilder collects values through chained setters that each return
 * the same builder, and build turns them into an immutable event. writeToParcel and
 * MessageTemplateClickedCreator.createFromParcel handle fifteen values in one fixed order. The
 * extra tracking data, the new-conversation flag and the template position are each guarded by a
 * 0/1 presence flag. The companion CREATOR hands that creator to Android for unmarshalling.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import tracking.TrackingEventBuilder
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

/**
 * Properties default to null, except from and status, which default to -1. templatePosition is a
 * nullable Int, so an absent position stays distinct from position 0.
 */
data class MessageTemplateClickedEvent(
    override val messageId: String? = null,
    override val itemType: String? = null,
    override val itemId: String? = null,
    override val partnerId: String? = null,
    override val conversationId: String? = null,
    override val from: Int = -1,
    override val status: Int = -1,
    val clientMessageId: String? = null,
    val analyzedMessageId: String? = null,
    val extraTrackingData: ExtraTrackingData? = null,
    val isNewConversation: Boolean? = null,
    val subject: String? = null,
    val templateId: String? = null,
    val templateText: String? = null,
    val templatePosition: Int? = null,
) : TrackingEvent, Parcelable {

    /**
     * 0 signals that the parcel contains no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each setter stores one value and returns this, so a chain such as
     * setTemplateId(a).setTemplatePosition(2).build() works. Calling a setter twice keeps the
     * second value, and build leaves the fields in place for reuse.
     */
    class MessageTemplateClickedBuilder : TrackingEventBuilder {
        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var conversationId: String? = null
        private var subject: String? = null
        private var isNewConversation: Boolean? = null
        /**
         * Matches the event constructor's -1 default, so leaving from unset gives the same result
         * as omitting it in the constructor.
         */
        private var from = -1
        private var extraTrackingData: ExtraTrackingData? = null
        private var status = -1
        private var clientMessageId: String? = null
        private var analyzedMessageId: String? = null
        private var templateId: String? = null
        private var templateText: String? = null
        /**
         * Stays null until set, which writeToParcel later encodes as a single 0 flag.
         */
        private var templatePosition: Int? = null

        override fun setItemType(itemType: String?): MessageTemplateClickedBuilder {
            this.itemType = itemType
            return this
        }

        override fun setItemId(itemId: String?): MessageTemplateClickedBuilder {
            this.itemId = itemId
            return this
        }

        override fun setPartnerId(partnerId: String?): MessageTemplateClickedBuilder {
            this.partnerId = partnerId
            return this
        }

        override fun setConversationId(conversationId: String?): MessageTemplateClickedBuilder {
            this.conversationId = conversationId
            return this
        }

        override fun setSubject(subject: String?): MessageTemplateClickedBuilder {
            this.subject = subject
            return this
        }

        override fun setIsNewConversation(isNewConversation: Boolean?): MessageTemplateClickedBuilder {
            this.isNewConversation = isNewConversation
            return this
        }

        override fun setFrom(from: Int): MessageTemplateClickedBuilder {
            this.from = from
            return this
        }

        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): MessageTemplateClickedBuilder {
            this.extraTrackingData = extraTrackingData
            return this
        }

        fun setStatus(status: Int): MessageTemplateClickedBuilder {
            this.status = status
            return this
        }

        fun setClientMessageId(clientMessageId: String?): MessageTemplateClickedBuilder {
            this.clientMessageId = clientMessageId
            return this
        }

        fun setAnalyzedMessageId(analyzedMessageId: String?): MessageTemplateClickedBuilder {
            this.analyzedMessageId = analyzedMessageId
            return this
        }

        fun setTemplateId(templateId: String?): MessageTemplateClickedBuilder {
            this.templateId = templateId
            return this
        }

        fun setTemplateText(templateText: String?): MessageTemplateClickedBuilder {
            this.templateText = templateText
            return this
        }

        fun setTemplatePosition(templatePosition: Int?): MessageTemplateClickedBuilder {
            this.templatePosition = templatePosition
            return this
        }

        /**
         * Copies the builder's current fields into a new event. Any property not passed here takes
         * the constructor's default.
         */
        override fun build(): MessageTemplateClickedEvent {
            return MessageTemplateClickedEvent(
                itemType = itemType,
                itemId = itemId,
                partnerId = partnerId,
                conversationId = conversationId,
                from = from,
                status = status,
                clientMessageId = clientMessageId,
                analyzedMessageId = analyzedMessageId,
                extraTrackingData = extraTrackingData,
                isNewConversation = isNewConversation,
                subject = subject,
                templateId = templateId,
                templateText = templateText,
                templatePosition = templatePosition,
            )
        }
    }

    /**
     * Write order is the wire format. createFromParcel reads the same values by position, so both
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(itemType)
        parcel.writeString(itemId)
        parcel.writeString(partnerId)
        parcel.writeString(conversationId)
        parcel.writeInt(from)
        parcel.writeInt(status)
        parcel.writeString(clientMessageId)
        parcel.writeString(analyzedMessageId)
        // Flag 0 means null. Flag 1 means the ExtraTrackingData's own fields follow at this
        // position, for its parcelableCreator to read back.
        if (extraTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraTrackingData.writeToParcel(parcel, flags)
        }
        // Two ints for a present Boolean, a flag and then the value. For example, true becomes 1,
        // 1, and null becomes just 0.
        if (isNewConversation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewConversation) 1 else 0)
        }
        parcel.writeString(subject)
        parcel.writeString(templateId)
        parcel.writeString(templateText)
        // The same flag scheme keeps position 0 apart from null: position 0 is written as 1, 0,
        // and null as a single 0.
        if (templatePosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templatePosition)
        }
    }

    class MessageTemplateClickedCreator : Parcelable.Creator<MessageTemplateClickedEvent> {
        override fun createFromParcel(parcel: Parcel): MessageTemplateClickedEvent {
            // with(parcel) lets the reads omit the receiver. The nested creator is still handed
            // parcel so it reads from the current position in the same stream.
            return with(parcel) {
                MessageTemplateClickedEvent(
                    messageId = readString(),
                    itemType = readString(),
                    itemId = readString(),
                    partnerId = readString(),
                    conversationId = readString(),
                    from = readInt(),
                    status = readInt(),
                    clientMessageId = readString(),
                    analyzedMessageId = readString(),
                    extraTrackingData = if (readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                    isNewConversation = if (readInt() == 0) null else readInt() != 0,
                    subject = readString(),
                    templateId = readString(),
                    templateText = readString(),
                    templatePosition = if (readInt() == 0) null else readInt(),
                )
            }
        }

        /**
         * Returns a null-filled array of the given size, as required for typed array
         * unmarshalling.
         */
        override fun newArray(size: Int): Array<MessageTemplateClickedEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTemplateClickedEvent> = MessageTemplateClickedCreator()
    }
}
