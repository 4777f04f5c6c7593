/*
 * Describes a closed-conversation tracking event as an immutable value that can cross Android
 * process boundaries as a Parcelable. writeToParcel and the companion CREATOR share one fixed
 * field order, so a new field must be written and read at the same position in both. equals,
 * hashCode and toString cover the same ten constructor values. The nested builder gathers values
 * through chainable setters and build() turns them into an event, whose values the messaging
 * trackers also read through the MessagingBaseEvent functions.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import tracking.TrackingEventBuilder

/**
 * This event is published when user marks as closed a conversation with a user.
 */
 class CloseConversationEvent(
    override val messageId: String? = null,
    override val itemType: String? = null,
    /**
     * The ad id of the advert being discussed.
     */
    override val itemId: String? = null,
    /**
     * The recipient's account ID.
     */
    override val partnerId: String? = null,
    /**
     * The conversation ID.
     */
    override val conversationId: String? = null,
    /**
     * For example: screen visited inside the app.
     */
    override val from: Int = -1,
    /**
     * Status code for the closed mark.
     */
    override val status: Int = -1,
    val extraTrackingData: ExtraTrackingData? = null,
    /**
     * if is the first message of a conversation
     */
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
     * Writes the ten values in constructor order, and createFromParcel reads them back by
     * position, so moving one write here or one read there shifts every later value. Strings go
     * through writeString, which also carries null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        out.writeInt(from)
        out.writeInt(status)
        // A nullable Parcelable gets an int presence flag first: 0 alone for null, or 1 followed
        // by the object's own fields with no class name, which is why the reader calls
        // ExtraTrackingData's parcelize creator directly.
        if(extraTrackingData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            extraTrackingData.writeToParcel(out, flags)
        }
        // Boolean? takes one or two ints: null writes [0], true writes [1, 1] and false writes [1,
        // 0], and the reader checks the flag before reading a value.
        if (isNewConversation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNewConversation) 1 else 0)
        }
        out.writeString(subject)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Compares all ten values one by one; the order of the checks differs from declaration order
     * but only decides which mismatch returns first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseConversationEvent) return false
        
        if (messageId != other.messageId) return false
        if (itemType != other.itemType) return false
        if (conversationId != other.conversationId) return false
        if (partnerId != other.partnerId) return false
        if (itemId != other.itemId) return false
        if (from != other.from) return false
        if (status != other.status) return false
        if (extraTrackingData != other.extraTrackingData) return false
        if (isNewConversation != other.isNewConversation) return false
        if (subject != other.subject) return false
        
        return true
    }
    
    /**
     * Folds the same ten values as equals with the multiplier 31, counting null as 0, so equal
     * events hash equally; Int overflow wraps. For an event with only defaults the five null
     * strings leave 0, from gives 31*0 + -1 = -1, status gives 31*-1 + -1 = -32, and the three
     * trailing nulls give -992, -30752 and finally -953312.
     */
    override fun hashCode(): Int {
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + from
        result = 31 * result + status
        result = 31 * result + (extraTrackingData?.hashCode() ?: 0)
        result = 31 * result + (isNewConversation?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "CloseConversationEvent(messageId=$messageId, itemType=$itemType, itemId=$itemId, partnerId=$partnerId, conversationId=$conversationId, from=$from, status=$status, extraTrackingData=$extraTrackingData, isNewConversation=$isNewConversation, subject=$subject)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloseConversationEvent> = CloseConversationEventParcelCreator()

        private class CloseConversationEventParcelCreator : Parcelable.Creator<CloseConversationEvent> {
            // Positional arguments follow the constructor order and match writeToParcel's writes
            // one for one; each flagged read settles null before the nested object or Boolean
            // value is read.
            override fun createFromParcel(parcel: Parcel): CloseConversationEvent = CloseConversationEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                if(parcel.readInt() == 0)  null else parcel.readInt() != 0,
                parcel.readString())
            // Returns an all-null array of the requested size.
            override fun newArray(size: Int): Array<CloseConversationEvent?> = arrayOfNulls(size)
        }
    }

    /**
     * Mutable builder whose fields start at the constructor's defaults. build() passes no
     * messageId, so every built event has a null messageId. Each fluent method forwards to a set*
     * method and returns this, so calls chain in any order and the last call for a field wins.
     */
    class CloseConversationEventBuilder: TrackingEventBuilder {

        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var conversationId: String? = null
        private var subject: String? = null
        private var isNewConversation: Boolean? = null
        private var from: Int = -1
        private var extraTrackingData: ExtraTrackingData? = null
        private var status: Int = -1

        fun subject(subject: String?): CloseConversationEventBuilder {
            this.setSubject(subject)
            return this
        }

        override fun build(): CloseConversationEvent = CloseConversationEvent(
            itemType = itemType,
            itemId = itemId,
            subject = subject,
            partnerId = partnerId,
            isNewConversation = isNewConversation,
            from = from,
            conversationId = conversationId,
            extraTrackingData = extraTrackingData,
            status = status
        )

        fun conversationId(conversationId: String?): CloseConversationEventBuilder {
            this.setConversationId(conversationId)
            return this
        }

        fun extraTrackingData(extraTrackingData: ExtraTrackingData?): CloseConversationEventBuilder {
            this.setExtraTrackingData(extraTrackingData)
            return this
        }

        fun from(from:Int): CloseConversationEventBuilder {
            this.setFrom(from)
            return this
        }

        fun isNewConversation(isNewConversation: Boolean?): CloseConversationEventBuilder {
            this.setNewConversation(isNewConversation)
            return this
        }

        fun itemId(itemId: String?): CloseConversationEventBuilder {
            this.setItemId(itemId)
            return this
        }

        fun itemType(itemType: String?): CloseConversationEventBuilder {
            this.setItemType(itemType)
            return this
        }

        fun partnerId(partnerId: String?): CloseConversationEventBuilder {
            this.setPartnerId(partnerId)
            return this
        }

        override fun setConversationId(conversationId: String?): CloseConversationEventBuilder = apply {
            this.conversationId = conversationId
        }

        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): CloseConversationEventBuilder = apply {
            this.extraTrackingData = extraTrackingData
        }

        override fun setFrom(from:Int): CloseConversationEventBuilder = apply {
            this.from = from
        }

        override fun setItemId(itemId: String?): CloseConversationEventBuilder = apply {
            this.itemId = itemId
        }

        override fun setItemType(itemType: String?): CloseConversationEventBuilder = apply {
            this.itemType = itemType
        }

        /**
         * apply makes this override return the builder even though setNewConversation returns
         * Unit.
         */
        override fun setIsNewConversation(isNewConversation: Boolean?): CloseConversationEventBuilder = apply { setNewConversation(isNewConversation) }

        /**
         * Returns Unit, so it cannot be chained; isNewConversation and setIsNewConversation are
         * the chainable forms.
         */
        fun setNewConversation(isNewConversation: Boolean?) {
            this.isNewConversation = isNewConversation
        }

        override fun setPartnerId(partnerId: String?): CloseConversationEventBuilder = apply {
            this.partnerId = partnerId
        }

        /**
         * Returns Unit; withStatus is the chainable form.
         */
        fun setStatus(status: Int) {
            this.status = status
        }

        override fun setSubject(subject: String?): CloseConversationEventBuilder = apply {
            this.subject = subject
        }

        fun withStatus(status: Int): CloseConversationEventBuilder {
            setStatus(status)
            return this
        }

    }
}
