package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import tracking.TrackingEvent
import tracking.TrackingEventBuilder

/**
 * Tracks send button clicked
 */
data class SendButtonClickedEvent(
    override val messageId: String? = null,
    override val itemType: String? = null,
    override val itemId: String? = null,
    override val partnerId: String? = null,
    override val conversationId: String? = null,
    override val from: Int = -1,
    override val status: Int = -1,
    val clientMessageId: String? = null,
    val messageTemplateList: List<MessageTemplate> = emptyList(),
    val extraTrackingData: ExtraTrackingData? = null,
    val isNewConversation: Boolean? = null,
    val subject: String? = null
) : TrackingEvent, Parcelable {

    /**
     * Collects event fields through chainable with* calls or plain set* calls. Unset fields keep
     * the same defaults as the event: null, an empty template list, and -1 for from and status.
     */
    class SendButtonClickedEventBuilder : TrackingEventBuilder {
        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var conversationId: String? = null
        private var from: Int = -1
        private var status: Int = -1
        private var clientMessageId: String? = null
        private var messageTemplateList: List<MessageTemplate> = emptyList()
        private var extraTrackingData: ExtraTrackingData? = null
        private var isNewConversation: Boolean? = null
        private var subject: String? = null

        override fun withItemId(itemId: String?): SendButtonClickedEventBuilder =
            apply { this.itemId = itemId }

        override fun withItemType(itemType: String?): SendButtonClickedEventBuilder =
            apply { this.itemType = itemType }

        override fun withFrom(from: Int): SendButtonClickedEventBuilder =
            apply { this.from = from }

        override fun withPartnerId(partnerId: String?): SendButtonClickedEventBuilder =
            apply { this.partnerId = partnerId }

        override fun withNewConversation(isNewConversation: Boolean?): SendButtonClickedEventBuilder =
            apply { this.isNewConversation = isNewConversation }

        override fun withConversationId(conversationId: String?): SendButtonClickedEventBuilder =
            apply { this.conversationId = conversationId }

        override fun withSubject(subject: String?): SendButtonClickedEventBuilder =
            apply { this.subject = subject }

        override fun withExtraTrackingData(extraTrackingData: ExtraTrackingData?): SendButtonClickedEventBuilder =
            apply { this.extraTrackingData = extraTrackingData }

        // The builder has no message id, so the event keeps the default one
        override fun build(): SendButtonClickedEvent =
            SendButtonClickedEvent(
                itemType = itemType,
                itemId = itemId,
                partnerId = partnerId,
                conversationId = conversationId,
                from = from,
                status = status,
                clientMessageId = clientMessageId,
                messageTemplateList = messageTemplateList,
                extraTrackingData = extraTrackingData,
                isNewConversation = isNewConversation,
                subject = subject)

        fun setItemType(itemType: String?) {
            this.itemType = itemType
        }

        fun setItemId(itemId: String?) {
            this.itemId = itemId
        }

        fun setPartnerId(partnerId: String?) {
            this.partnerId = partnerId
        }

        fun setConversationId(conversationId: String?) {
            this.conversationId = conversationId
        }

        fun setFrom(from: Int) {
            this.from = from
        }

        fun setStatus(status: Int) {
            this.status = status
        }

        /**
         * withStatus, withClientMessageId and withMessageTemplateList are declared without
         * override, unlike the earlier with* methods, and they return this builder for chaining.
         */
        fun withStatus(status: Int) =
            apply { setStatus(status) }

        fun setClientMessageId(clientMessageId: String?) {
            this.clientMessageId = clientMessageId
        }

        fun withClientMessageId(clientMessageId: String?) =
            apply { setClientMessageId(clientMessageId) }

        fun withMessageTemplateList(messageTemplateList: List<MessageTemplate>) =
            apply { setMessageTemplateList(messageTemplateList) }

        fun setMessageTemplateList(messageTemplateList: List<MessageTemplate>) {
            this.messageTemplateList = messageTemplateList
        }

        fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?) {
            this.extraTrackingData = extraTrackingData
        }

        fun setNewConversation(isNewConversation: Boolean?) {
            this.isNewConversation = isNewConversation
        }

        fun setSubject(subject: String?) {
            this.subject = subject
        }
    }

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back positionally,
     * so any field added, removed or reordered here must change both methods in step.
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
            writeString(clientMessageId)
            // The list size goes first so the reader knows how many templates follow. An empty
            // list writes only 0 and nothing after it.
            writeInt(messageTemplateList.size)
            messageTemplateList.forEach {
                it.writeToParcel(parcel, flags)
            }
            // A flag int marks presence: 0 means null and nothing follows, 1 means the tracking
            // data is written next.
            if (extraTrackingData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extraTrackingData.writeToParcel(parcel, flags)
            }
            // A nullable Boolean takes two ints: presence, then value. For example, null writes 0;
            // true writes 1, 1; false writes 1, 0.
            if (isNewConversation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                if (isNewConversation) {
                    writeInt(1)
                } else {
                    writeInt(0)
                }
            }
            writeString(subject)
        }
    }

    /**
     * Private, so instances are created only through CREATOR, which Android finds by that field
     * name.
     */
    private class SendButtonClickedEventCreator : Parcelable.Creator<SendButtonClickedEvent> {

        /**
         * Arguments are positional and must match the write order exactly. Reading one field too
         * many or too few shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel) =
            SendButtonClickedEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                (0 until parcel.readInt()).map {
                    // Each template consumes its own bytes from the shared parcel, so the
                    // templates must be read one after another before the next flag.
                    MessageTemplate.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<SendButtonClickedEvent?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SendButtonClickedEvent> = SendButtonClickedEventCreator()
    }
}
