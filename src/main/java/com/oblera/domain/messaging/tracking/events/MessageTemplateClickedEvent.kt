package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import tracking.TrackingEventBuilder

/**
 * Tracking event for a click on a message template; -1 in from and status means the value was
 * never set, and every other field may be null.
 */
data class MessageTemplateClickedEvent(
        val messageId: String? = null,
        val itemType: String? = null,
        val itemId: String? = null,
        val partnerId: String? = null,
        val conversationId: String? = null,
        val from: Int = -1,
        val status: Int = -1,
        val clientMessageId: String? = null,
        val analyzedMessageId: String? = null,
        val extraTrackingData: ExtraTrackingData? = null,
        val isNewConversation: Boolean? = null,
        val subject: String? = null,
        val templateId: String? = null,
        val templateText: String? = null,
        val templatePosition: Int? = null
): TrackingEvent, Parcelable {

    private class ClickedEventCreator: Parcelable.Creator<MessageTemplateClickedEvent> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field on one side only shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel) = MessageTemplateClickedEvent(
                messageId = parcel.readString(),
                itemType = parcel.readString(),
                itemId = parcel.readString(),
                partnerId = parcel.readString(),
                conversationId = parcel.readString(),
                from = parcel.readInt(),
                status = parcel.readInt(),
                clientMessageId = parcel.readString(),
                analyzedMessageId = parcel.readString(),
                extraTrackingData = if(parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                isNewConversation = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                subject = parcel.readString(),
                templateId = parcel.readString(),
                templateText = parcel.readString(),
                templatePosition = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MessageTemplateClickedEvent>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(messageId)
        writeString(itemType)
        writeString(itemId)
        writeString(partnerId)
        writeString(conversationId)
        writeInt(from)
        writeInt(status)
        writeString(clientMessageId)
        writeString(analyzedMessageId)

        // Any non-zero flag counts as present when read back; only 0 becomes null.
        if (extraTrackingData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            extraTrackingData.writeToParcel(out, flags)
        }
        if (isNewConversation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A present false is written as flag 1, value 0, distinct from null, which is a single
            // 0.
            writeInt(if (isNewConversation) 1 else 0)
        }
        writeString(subject)
        writeString(templateId)
        writeString(templateText)
        // A position of 0 is written as 1, 0 (two ints), while null is just 0 (one int), which is
        // why the reader checks the flag before reading.
        if (templatePosition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(templatePosition)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable lookup expects
         * to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTemplateClickedEvent> = ClickedEventCreator()
    }

    /**
     * Mutable builder; build can run several times and each call makes a new event from the
     * current values.
     */
    class Builder : TrackingEventBuilder {
        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var conversationId: String? = null
        private var from: Int = -1
        private var extraTrackingData: ExtraTrackingData? = null
        private var isNewConversation: Boolean? = null
        private var subject: String? = null
        private var status: Int = -1
        private var clientMessageId: String? = null
        private var analyzedMessageId: String? = null
        private var templateId: String? = null
        private var templateText: String? = null
        private var templatePosition: Int? = null

        fun setPartnerId(partnerId: String?) {
            this.partnerId = partnerId
        }

        fun setStatus(status: Int) {
            this.status = status
        }

        fun setSubject(subject: String?) {
            this.subject = subject
        }

        fun setTemplateId(templateId: String?) {
            this.templateId = templateId
        }

        fun setTemplatePosition(templatePosition: Int?) {
            this.templatePosition = templatePosition
        }

        fun setTemplateText(templateText: String?) {
            this.templateText = templateText
        }

        fun withStatus(status: Int) = apply { setStatus(status) }

        override fun withSubject(subject: String?) = apply { setSubject(subject) }

        fun withTemplateId(templateId: String?) = apply { setTemplateId(templateId) }

        fun withTemplatePosition(templatePosition: Int?) = apply { setTemplatePosition(templatePosition) }

        fun withTemplateText(templateText: String?) = apply { setTemplateText(templateText) }

        /**
         * Each with method calls the matching set method and returns this builder, so calls can be
         * chained.
         */
        fun withAnalyzedMessageId(analyzedMessageId: String?) = apply { setAnalyzedMessageId(analyzedMessageId) }

        fun withClientMessageId(clientMessageId: String?) = apply { setClientMessageId(clientMessageId) }

        override fun withConversationId(conversationId: String?) = apply { setConversationId(conversationId) }

        override fun withFrom(from: Int) = apply { setFrom(from) }

        override fun withExtraTrackingData(extraTrackingData: ExtraTrackingData?) = apply { setExtraTrackingData(extraTrackingData) }

        override fun withIsNewConversation(isNewConversation: Boolean?) = apply { setIsNewConversation(isNewConversation) }

        override fun withItemId(itemId: String?) = apply { setItemId(itemId) }

        override fun withItemType(itemType: String?) = apply { setItemType(itemType) }

        override fun withPartnerId(partnerId: String?) = apply { setPartnerId(partnerId) }

        fun setAnalyzedMessageId(analyzedMessageId: String?) {
            this.analyzedMessageId = analyzedMessageId
        }

        fun setClientMessageId(clientMessageId: String?) {
            this.clientMessageId = clientMessageId
        }

        fun setConversationId(conversationId: String?) {
            this.conversationId = conversationId
        }

        fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?) {
            this.extraTrackingData = extraTrackingData
        }

        fun setFrom(from: Int) {
            this.from = from
        }

        fun setItemId(itemId: String?) {
            this.itemId = itemId
        }

        fun setIsNewConversation(isNewConversation: Boolean?) {
            this.isNewConversation = isNewConversation
        }

        fun setItemType(itemType: String?) {
            this.itemType = itemType
        }

        /**
         * messageId is not held by the builder, so built events always carry null there.
         */
        override fun build() = MessageTemplateClickedEvent(
                itemType = itemType,
                itemId = itemId,
                partnerId = partnerId,
                conversationId = conversationId,
                from = from,
                extraTrackingData = extraTrackingData,
                isNewConversation = isNewConversation,
                status = status,
                subject = subject,
                clientMessageId = clientMessageId,
                analyzedMessageId = analyzedMessageId,
                templateId = templateId,
                templateText = templateText,
                templatePosition = templatePosition
        )
    }
}
