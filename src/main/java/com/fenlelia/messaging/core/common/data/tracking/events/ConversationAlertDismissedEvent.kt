/*
 * Describes a dismissed conversation alert as a tracking event. It can be built through a chained
 * builder and sent across Android Parcels. The builder gathers values in mutable fields, and
 * build() copies them into a new immutable event. writeToParcel then writes each field in
 * constructor order, and the nested creator reads them back in the same order. The optional nested
 * data and the optional boolean each come after a 0/1 presence marker.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import tracking.TrackingEventBuilder
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

data class ConversationAlertDismissedEvent(
    override val messageId: String? = null,
    override val itemType: String? = null,
    override val itemId: String? = null,
    override val partnerId: String? = null,
    override val conversationId: String? = null,
    override val from: Int = -1,
    override val status: Int = -1,
    val alertId: String? = null,
    val alertType: String? = null,
    val alertTitle: String? = null,
    val extraTrackingData: ExtraTrackingData? = null,
    val isNewConversation: Boolean? = null,
    val subject: String? = null
) : TrackingEvent, Parcelable {

    /**
     * A mutable builder. Every setter stores one value and returns this builder, so calls can be
     * chained before build().
     */
    class ConversationAlertDismissedEventBuilder : TrackingEventBuilder {

        private var messageId: String? = null
        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var conversationId: String? = null
        /**
         * The -1 defaults match the event constructor's defaults, so an unset from or status
         * builds to the same value as a directly built event.
         */
        private var from = -1
        private var status = -1
        private var alertId: String? = null
        private var alertType: String? = null
        private var alertTitle: String? = null
        private var extraTrackingData: ExtraTrackingData? = null
        private var isNewConversation: Boolean? = null
        private var subject: String? = null

        /**
         * The four alert-specific setters here are not declared by TrackingEventBuilder. They can
         * only be reached through this concrete builder type.
         */
        fun setStatus(status: Int): ConversationAlertDismissedEventBuilder {
            this.status = status
            return this
        }

        fun setAlertId(alertId: String?): ConversationAlertDismissedEventBuilder {
            this.alertId = alertId
            return this
        }

        fun setAlertType(alertType: String?): ConversationAlertDismissedEventBuilder {
            this.alertType = alertType
            return this
        }

        fun setAlertTitle(alertTitle: String?): ConversationAlertDismissedEventBuilder {
            this.alertTitle = alertTitle
            return this
        }

        /**
         * These overrides return the concrete builder type instead of the interface type. A chain
         * can then still reach setStatus and the alert setters after calling one of them.
         */
        override fun setItemType(itemType: String?): ConversationAlertDismissedEventBuilder {
            this.itemType = itemType
            return this
        }

        override fun setItemId(itemId: String?): ConversationAlertDismissedEventBuilder {
            this.itemId = itemId
            return this
        }

        override fun setPartnerId(partnerId: String?): ConversationAlertDismissedEventBuilder {
            this.partnerId = partnerId
            return this
        }

        override fun setConversationId(conversationId: String?): ConversationAlertDismissedEventBuilder {
            this.conversationId = conversationId
            return this
        }

        override fun setFrom(from: Int): ConversationAlertDismissedEventBuilder {
            this.from = from
            return this
        }

        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): ConversationAlertDismissedEventBuilder {
            this.extraTrackingData = extraTrackingData
            return this
        }

        override fun setIsNewConversation(isNewConversation: Boolean?): ConversationAlertDismissedEventBuilder {
            this.isNewConversation = isNewConversation
            return this
        }

        override fun setSubject(subject: String?): ConversationAlertDismissedEventBuilder {
            this.subject = subject
            return this
        }

        /**
         * Each call makes a new event from the current field values. Because the event's
         * properties are vals, calling a setter later changes only events built after that call.
         */
        override fun build(): ConversationAlertDismissedEvent {
            return ConversationAlertDismissedEvent(
                messageId = messageId,
                itemType = itemType,
                itemId = itemId,
                partnerId = partnerId,
                conversationId = conversationId,
                from = from,
                status = status,
                alertId = alertId,
                alertType = alertType,
                alertTitle = alertTitle,
                extraTrackingData = extraTrackingData,
                isNewConversation = isNewConversation,
                subject = subject
            )
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * This sequence has no action URL or label, unlike the clicked event. After alertTitle it goes
     * straight to the extra-data marker, so the two event types' parcels cannot be read by each
     * other's creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        out.writeInt(from)
        out.writeInt(status)
        out.writeString(alertId)
        out.writeString(alertType)
        out.writeString(alertTitle)
        // Writes 0 alone for null. Otherwise it writes 1 and then the nested object's own fields,
        // which the creator reads only after it sees the 1.
        if (extraTrackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraTrackingData.writeToParcel(out, flags)
        }

        // Stores the nullable boolean in up to two ints. Null gives 0, true gives 1,1, and false
        // gives 1,0.
        if (isNewConversation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNewConversation == true) 1 else 0)
        }

        out.writeString(subject)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationAlertDismissedEvent> =
            ConversationAlertDismissedEventCreator()
    }

    class ConversationAlertDismissedEventCreator : Parcelable.Creator<ConversationAlertDismissedEvent> {
        override fun createFromParcel(parcel: Parcel): ConversationAlertDismissedEvent {
            // Reads fields by position in the exact order writeToParcel used. Each inline readInt
            // takes a presence marker first, so a null optional value uses up only that one int.
            return ConversationAlertDismissedEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for the framework to fill
         * when it unparcels arrays of this event.
         */
        override fun newArray(size: Int): Array<ConversationAlertDismissedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
