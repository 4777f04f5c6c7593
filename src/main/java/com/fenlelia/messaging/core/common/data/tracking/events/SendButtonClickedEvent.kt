/*
 * Holds the data of a send-button tracking event: the shared TrackingEvent fields plus a client
 * message id, a list of MessageTemplate, optional ExtraTrackingData, a nullable new-conversation
 * flag and a subject. Instances are usually assembled through the nested Builder by chaining
 * setters and then calling build(). The event crosses an Android Parcel through writeToParcel and
 * ParcelCreator.createFromParcel, which must agree field by field on order and encoding. The
 * nested templates and extra data write themselves inline into the same parcel, so their creators
 * must read back exactly what they wrote.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import tracking.TrackingEventBuilder
import tracking.TrackingEvent

import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate

/**
 * All parameters default. from and status default to -1, and the template list defaults to empty
 * rather than null.
 */
public class SendButtonClickedEvent(
    public override val messageId: String? = null,
    public override val itemType: String? = null,
    public override val itemId: String? = null,
    public override val partnerId: String? = null,
    public override val conversationId: String? = null,
    public override val from: Int = -1,
    public override val status: Int = -1,
    public val clientMessageId: String? = null,
    public val messageTemplateList: List<MessageTemplate> = emptyList(),
    public val extraTrackingData: ExtraTrackingData? = null,
    public val isNewConversation: Boolean? = null,
    public val subject: String? = null
) : TrackingEvent, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendButtonClickedEvent) return false

        if (messageId != other.messageId) return false
        if (itemType != other.itemType) return false
        if (itemId != other.itemId) return false
        if (partnerId != other.partnerId) return false
        if (conversationId != other.conversationId) return false
        if (from != other.from) return false
        if (status != other.status) return false
        if (clientMessageId != other.clientMessageId) return false
        // List equality checks size and then compares elements pairwise in order, so the same
        // templates in a different order are not equal.
        if (messageTemplateList != other.messageTemplateList) return false
        if (extraTrackingData != other.extraTrackingData) return false
        if (isNewConversation != other.isNewConversation) return false
        if (subject != other.subject) return false

        return true
    }

    /**
     * An empty list hashes to 1, not 0. Example with all defaults: -1 after from, -32 after
     * status, -992 after clientMessageId, 31*-992+1 = -30751 after the list, and the three null
     * fields then give -916103041.
     */
    override fun hashCode(): Int {
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + from
        result = 31 * result + status
        result = 31 * result + (clientMessageId?.hashCode() ?: 0)
        result = 31 * result + messageTemplateList.hashCode()
        result = 31 * result + (extraTrackingData?.hashCode() ?: 0)
        result = 31 * result + (isNewConversation?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendButtonClickedEvent(messageId=$messageId, " +
            "itemType=$itemType, " +
            "itemId=$itemId, " +
            "partnerId=$partnerId, " +
            "conversationId=$conversationId, " +
            "from=$from, " +
            "status=$status, " +
            "clientMessageId=$clientMessageId, " +
            "messageTemplateList=$messageTemplateList, " +
            "extraTrackingData=$extraTrackingData, " +
            "isNewConversation=$isNewConversation, " +
            "subject=$subject)"
    }

    /**
     * Layout is eight scalar fields, then a template count, the templates inline, the flagged
     * extra data, the flagged boolean and finally subject. createFromParcel reads in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(itemType)
        dest.writeString(itemId)
        dest.writeString(partnerId)
        dest.writeString(conversationId)
        dest.writeInt(from)
        dest.writeInt(status)
        dest.writeString(clientMessageId)
        // The count tells the reader how many template records follow. Elements carry no null flag
        // because the list type does not allow null elements.
        dest.writeInt(messageTemplateList.size)
        messageTemplateList.forEach { messageTemplate ->
            messageTemplate.writeToParcel(dest, flags)
        }
        // Nullable values are preceded by a presence flag
        if (extraTrackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extraTrackingData.writeToParcel(dest, flags)
        }
        if (isNewConversation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean? takes two ints: flag 1 then 1 or 0. For example, false is written as 1, 0
            // and null as a single 0.
            dest.writeInt(if (isNewConversation) 1 else 0)
        }
        dest.writeString(subject)
    }

    public class ParcelCreator : Parcelable.Creator<SendButtonClickedEvent> {

        override fun createFromParcel(source: Parcel): SendButtonClickedEvent {
            return SendButtonClickedEvent(
                messageId = source.readString(),
                itemType = source.readString(),
                itemId = source.readString(),
                partnerId = source.readString(),
                conversationId = source.readString(),
                from = source.readInt(),
                status = source.readInt(),
                clientMessageId = source.readString(),
                messageTemplateList = mutableListOf<MessageTemplate>().run {
                    // The stored count drives the loop. An empty list writes 0 and reads back as
                    // an empty list, and a negative count makes repeat run zero times.
                    repeat(source.readInt()) {
                        // This must consume exactly the bytes that MessageTemplate.writeToParcel
                        // produced, or every later field would be read from the wrong position.
                        this += MessageTemplate.CREATOR.createFromParcel(source)
                    }
                    this
                },
                extraTrackingData = source.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcelableCreator<ExtraTrackingData>().createFromParcel(source)
                    }
                },
                isNewConversation = source.readInt().let {
                    when (it) {
                        0 -> null
                        else -> source.readInt() != 0
                    }
                },
                subject = source.readString()
            )
        }

        override fun newArray(size: Int): Array<SendButtonClickedEvent?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SendButtonClickedEvent> = ParcelCreator()
    }

    /**
     * Each setter stores one value and returns this same builder, so calls chain. build() can run
     * repeatedly, and each call creates a new event from the current values. build() never passes
     * messageId, so built events always have messageId null.
     */
    public class Builder : TrackingEventBuilder {
        private var itemType: String? = null

        private var itemId: String? = null

        private var partnerId: String? = null

        private var conversationId: String? = null

        private var subject: String? = null

        private var isNewConversation: Boolean? = null

        private var from: Int = -1

        private var extraTrackingData: ExtraTrackingData? = null

        private var status: Int = -1

        private var clientMessageId: String? = null

        /**
         * If setMessageTemplateList is never called, the event gets an empty list.
         */
        private var messageTemplateList: List<MessageTemplate> = emptyList()

        override fun setItemType(itemType: String?): Builder = apply {
            this.itemType = itemType
        }

        override fun setItemId(itemId: String?): Builder = apply {
            this.itemId = itemId
        }

        override fun setPartnerId(partnerId: String?): Builder = apply {
            this.partnerId = partnerId
        }

        override fun setConversationId(conversationId: String?): Builder = apply {
            this.conversationId = conversationId
        }

        override fun setSubject(subject: String?): Builder = apply {
            this.subject = subject
        }

        override fun setIsNewConversation(isNewConversation: Boolean?): Builder = apply {
            this.isNewConversation = isNewConversation
        }

        override fun setFrom(from: Int): Builder = apply { this.from = from }

        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): Builder =
            apply { this.extraTrackingData = extraTrackingData }

        /**
         * These three setters are not overrides, so they are only reachable through a reference
         * typed as SendButtonClickedEvent.Builder, not through TrackingEventBuilder.
         */
        public fun setStatus(status: Int): Builder = apply {
            this.status = status
        }

        public fun setClientMessageId(clientMessageId: String?): Builder = apply {
            this.clientMessageId = clientMessageId
        }

        public fun setMessageTemplateList(
            messageTemplateList: List<MessageTemplate>
        ): Builder = apply {
            this.messageTemplateList = messageTemplateList
        }

        /**
         * Arguments are named, so their order here does not affect the event. Fields left unset
         * keep the defaults declared on the builder's own properties.
         */
        override fun build(): SendButtonClickedEvent {
            return SendButtonClickedEvent(
                itemType = itemType,
                itemId = itemId,
                partnerId = partnerId,
                conversationId = conversationId,
                isNewConversation = isNewConversation,
                subject = subject,
                from = from,
                status = status,
                clientMessageId = clientMessageId,
                messageTemplateList = messageTemplateList,
                extraTrackingData = extraTrackingData
            )
        }
    }
}
