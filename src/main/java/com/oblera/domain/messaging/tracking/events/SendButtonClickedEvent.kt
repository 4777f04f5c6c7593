/*
 * Carries the values recorded when the send button is clicked, readable as properties or through
 * the MessagingBaseEvent functions. Values are usually gathered step by step in the nested
 * builder, whose with and set functions fill private fields and whose build() copies them into a
 * new event. The event is also Parcelable, written by hand: writeToParcel writes every field in
 * constructor order, and the private creator reads them back positionally in that same order, so
 * the two must change together. Each nullable Boolean and the optional extra data is preceded by
 * an int flag, and the template list by its size.
 */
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
): TrackingEvent, MessagingBaseEvent, Parcelable {

    // The messaging trackers take MessagingBaseEvents: the same values through its functions.
    override fun messageId() = messageId
    override fun itemType() = itemType
    override fun itemId() = itemId
    override fun partnerId() = partnerId
    override fun conversationId() = conversationId
    override fun from() = from
    override fun status() = status


    /**
     * Mutable collector for the event's fields. Every field starts at the same default as the
     * event's constructor (null, an empty list, or -1 for from and status), so a field never set
     * builds the same value as the constructor default.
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

        /**
         * The with functions return this same builder through apply, so calls can be chained
         * before build(). A second call overwrites the earlier value.
         */
        fun withItemId(itemId: String?): SendButtonClickedEventBuilder =
            apply { this.itemId = itemId }

        fun withItemType(itemType: String?): SendButtonClickedEventBuilder =
            apply { this.itemType = itemType }

        fun withFrom(from: Int): SendButtonClickedEventBuilder =
            apply { this.from = from }

        fun withPartnerId(partnerId: String?): SendButtonClickedEventBuilder =
            apply { this.partnerId = partnerId }

        fun withNewConversation(isNewConversation: Boolean?): SendButtonClickedEventBuilder =
            apply { this.isNewConversation = isNewConversation }

        fun withConversationId(conversationId: String?): SendButtonClickedEventBuilder =
            apply { this.conversationId = conversationId }

        fun withSubject(subject: String?): SendButtonClickedEventBuilder =
            apply { this.subject = subject }

        fun withExtraTrackingData(extraTrackingData: ExtraTrackingData?): SendButtonClickedEventBuilder =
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

        /**
         * These overrides assign the same fields as the matching with functions and likewise
         * return the builder.
         */
        override fun setItemType(itemType: String?): SendButtonClickedEventBuilder = apply {
            this.itemType = itemType
        }

        override fun setItemId(itemId: String?): SendButtonClickedEventBuilder = apply {
            this.itemId = itemId
        }

        override fun setPartnerId(partnerId: String?): SendButtonClickedEventBuilder = apply {
            this.partnerId = partnerId
        }

        override fun setConversationId(conversationId: String?): SendButtonClickedEventBuilder = apply {
            this.conversationId = conversationId
        }

        override fun setFrom(from: Int): SendButtonClickedEventBuilder = apply {
            this.from = from
        }

        /**
         * This setter returns Unit, so it cannot be chained; withStatus wraps it in apply to give
         * a chainable form. The client message id and template list use the same pairing.
         */
        fun setStatus(status: Int) {
            this.status = status
        }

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

        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): SendButtonClickedEventBuilder = apply {
            this.extraTrackingData = extraTrackingData
        }

        /**
         * Delegates to setNewConversation, which writes the same field that withNewConversation
         * sets.
         */
        override fun setIsNewConversation(isNewConversation: Boolean?): SendButtonClickedEventBuilder = apply { setNewConversation(isNewConversation) }

        fun setNewConversation(isNewConversation: Boolean?) {
            this.isNewConversation = isNewConversation
        }

        override fun setSubject(subject: String?): SendButtonClickedEventBuilder = apply {
            this.subject = subject
        }
    }

    override fun describeContents() = 0

    /**
     * The parcel carries no field names, so any field that is added or reordered must change here
     * and in createFromParcel in the same way.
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
            // The count comes first so the reader knows how many templates follow. An empty list
            // writes only 0 and reads back as an empty list. Each template is written without a
            // class tag, which matches the reader's direct use of MessageTemplate.CREATOR.
            writeInt(messageTemplateList.size)
            messageTemplateList.forEach {
                it.writeToParcel(parcel, flags)
            }
            // Flag 1 is followed by the extra data's own fields and flag 0 by nothing, so the
            // reader checks the flag before it calls the creator.
            if (extraTrackingData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extraTrackingData.writeToParcel(parcel, flags)
            }
            // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0. Reading 1 then 0 gives false.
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

    private class SendButtonClickedEventCreator : Parcelable.Creator<SendButtonClickedEvent> {

        /**
         * Constructor arguments are positional here, so their order must match both the
         * constructor's parameter list and the write order. The first value read is messageId,
         * which the builder never sets.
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
                    // Called once per counted entry. Each call consumes one template's data, so
                    // the next read lands on the extra-data flag.
                    MessageTemplate.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SendButtonClickedEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendButtonClickedEvent> = SendButtonClickedEventCreator()
    }
}
