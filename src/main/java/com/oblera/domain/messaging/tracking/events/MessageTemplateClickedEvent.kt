/*
 * Holds one tracking event's message, item, partner and conversation identifiers together with a
 * template's id, text and position, and can be passed between Android components as a Parcelable.
 * writeToParcel lays the fields out in one fixed order, and ClickedEventCreator, reached through
 * CREATOR, reads them back in that same order. Nullable fields that are not strings travel as a
 * presence int followed by the value. The nested Builder collects values through setters called in
 * any order, and build copies them into a new immutable event.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import tracking.TrackingEventBuilder

/**
 * from and status default to -1 because they are non-null Ints, and every other field defaults to
 * null, so an event created with no arguments is valid.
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
        val templatePosition: Int? = null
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
     * Private, so CREATOR below is the only way to reach it; it holds no state, so one instance
     * serves every read.
     */
    private class ClickedEventCreator: Parcelable.Creator<MessageTemplateClickedEvent> {
        /**
         * Reads in exactly the order writeToParcel wrote, because the parcel stores no field
         * names; adding, dropping or reordering a field on one side alone shifts every later read
         * onto the wrong values.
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

        /**
         * Lets the framework allocate a typed array of events, with each slot starting as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<MessageTemplateClickedEvent>(size)
    }

    /**
     * For each flagged field, the first int is a presence flag: 0 means null and nothing follows,
     * and 1 means the value comes next. For example, isNewConversation = false is written as 1, 0,
     * and the reader sees flag 1, then 0 != 0 gives false.
     */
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

        // The nested object is written with its own writeToParcel rather than writeParcelable, so
        // no class name goes into the parcel; the reader must therefore call ExtraTrackingData's
        // parcelize creator directly.
        if (extraTrackingData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            extraTrackingData.writeToParcel(out, flags)
        }
        // A nullable Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        if (isNewConversation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isNewConversation) 1 else 0)
        }
        writeString(subject)
        writeString(templateId)
        writeString(templateText)
        // templatePosition = 3 is written as 1, 3, and null as a single 0, so a stored position of
        // 0 stays distinct from an absent one.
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
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTemplateClickedEvent> = ClickedEventCreator()
    }

    /**
     * Mutable collector of event values; the last call for a field wins. messageId has no field
     * here, so built events keep the constructor default of null. build does not reset the fields,
     * so one builder can produce several events with the same values.
     */
    class Builder : TrackingEventBuilder {
        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var conversationId: String? = null
        /**
         * from and status start at -1, matching the event's defaults, so leaving them unset gives
         * the same result as the no-argument constructor.
         */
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

        override fun setPartnerId(partnerId: String?): Builder = apply {
            this.partnerId = partnerId
        }

        /**
         * The setters that do not override TrackingEventBuilder (status, template id, position and
         * text, and the analyzed and client message ids) return Unit and cannot be chained; their
         * with* forms below return the builder.
         */
        fun setStatus(status: Int) {
            this.status = status
        }

        override fun setSubject(subject: String?): Builder = apply {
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

        /**
         * Each with* method calls the matching setter inside apply and returns this builder, so
         * calls can be chained in any mix.
         */
        fun withStatus(status: Int) = apply { setStatus(status) }

        fun withSubject(subject: String?) = apply { setSubject(subject) }

        fun withTemplateId(templateId: String?) = apply { setTemplateId(templateId) }

        fun withTemplatePosition(templatePosition: Int?) = apply { setTemplatePosition(templatePosition) }

        fun withTemplateText(templateText: String?) = apply { setTemplateText(templateText) }

        fun withAnalyzedMessageId(analyzedMessageId: String?) = apply { setAnalyzedMessageId(analyzedMessageId) }

        fun withClientMessageId(clientMessageId: String?) = apply { setClientMessageId(clientMessageId) }

        fun withConversationId(conversationId: String?) = apply { setConversationId(conversationId) }

        fun withFrom(from: Int) = apply { setFrom(from) }

        fun withExtraTrackingData(extraTrackingData: ExtraTrackingData?) = apply { setExtraTrackingData(extraTrackingData) }

        fun withIsNewConversation(isNewConversation: Boolean?) = apply { setIsNewConversation(isNewConversation) }

        fun withItemId(itemId: String?) = apply { setItemId(itemId) }

        fun withItemType(itemType: String?) = apply { setItemType(itemType) }

        fun withPartnerId(partnerId: String?) = apply { setPartnerId(partnerId) }

        fun setAnalyzedMessageId(analyzedMessageId: String?) {
            this.analyzedMessageId = analyzedMessageId
        }

        fun setClientMessageId(clientMessageId: String?) {
            this.clientMessageId = clientMessageId
        }

        override fun setConversationId(conversationId: String?): Builder = apply {
            this.conversationId = conversationId
        }

        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): Builder = apply {
            this.extraTrackingData = extraTrackingData
        }

        override fun setFrom(from: Int): Builder = apply {
            this.from = from
        }

        override fun setItemId(itemId: String?): Builder = apply {
            this.itemId = itemId
        }

        override fun setIsNewConversation(isNewConversation: Boolean?): Builder = apply {
            this.isNewConversation = isNewConversation
        }

        override fun setItemType(itemType: String?): Builder = apply {
            this.itemType = itemType
        }

        /**
         * Copies the current field values into a new event; setting a field afterwards does not
         * change events already built.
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
