/*
 * Holds the fields of a conversation-alert tracking event and moves it across process boundaries
 * as a Parcelable. Callers chain setters on ConversationAlertShownBuilder, where each setter
 * returns the same builder, and then call build to get an immutable event. writeToParcel and
 * ConversationAlertShownCreator.createFromParcel write and read the same thirteen values in the
 * same order. Nullable values that are not strings go in behind a 0/1 presence flag. CREATOR
 * exposes the creator so that Android can rebuild the event from a Parcel.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import tracking.TrackingEventBuilder
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

/**
 * Every property defaults to null, except from and status, which default to -1, so an event built
 * without those setters reports -1 rather than 0 for them.
 */
data class ConversationAlertShownEvent(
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
    val subject: String? = null,
) : TrackingEvent, Parcelable {

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mutable accumulator whose setters overwrite one field and return this, so calls chain and a
     * repeated setter for the same field keeps only the last value. build does not reset the
     * fields, so one builder can produce several events with the same values.
     */
    class ConversationAlertShownBuilder : TrackingEventBuilder {
        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var conversationId: String? = null
        private var subject: String? = null
        private var isNewConversation: Boolean? = null
        /**
         * Starts at -1 to match the event constructor's default, so an unset value means the same
         * either way.
         */
        private var from = -1
        private var extraTrackingData: ExtraTrackingData? = null
        private var status = -1
        private var messageId: String? = null
        private var alertId: String? = null
        private var alertType: String? = null
        private var alertTitle: String? = null

        override fun setItemType(itemType: String?): ConversationAlertShownBuilder {
            this.itemType = itemType
            return this
        }

        override fun setItemId(itemId: String?): ConversationAlertShownBuilder {
            this.itemId = itemId
            return this
        }

        override fun setPartnerId(partnerId: String?): ConversationAlertShownBuilder {
            this.partnerId = partnerId
            return this
        }

        override fun setConversationId(conversationId: String?): ConversationAlertShownBuilder {
            this.conversationId = conversationId
            return this
        }

        override fun setSubject(subject: String?): ConversationAlertShownBuilder {
            this.subject = subject
            return this
        }

        override fun setIsNewConversation(isNewConversation: Boolean?): ConversationAlertShownBuilder {
            this.isNewConversation = isNewConversation
            return this
        }

        override fun setFrom(from: Int): ConversationAlertShownBuilder {
            this.from = from
            return this
        }

        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): ConversationAlertShownBuilder {
            this.extraTrackingData = extraTrackingData
            return this
        }

        fun setStatus(status: Int): ConversationAlertShownBuilder {
            this.status = status
            return this
        }

        fun setAlertId(alertId: String?): ConversationAlertShownBuilder {
            this.alertId = alertId
            return this
        }

        fun setAlertType(alertType: String?): ConversationAlertShownBuilder {
            this.alertType = alertType
            return this
        }

        fun setAlertTitle(alertTitle: String?): ConversationAlertShownBuilder {
            this.alertTitle = alertTitle
            return this
        }

        /**
         * Takes a snapshot of the builder's current values, so setter calls made afterwards change
         * later builds but not this event.
         */
        override fun build(): ConversationAlertShownEvent {
            return ConversationAlertShownEvent(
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
                subject = subject,
            )
        }
    }

    /**
     * Parcel stores values by position only, so this order must match createFromParcel exactly,
     * and any new field must be added at the same point in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(itemType)
        parcel.writeString(itemId)
        parcel.writeString(partnerId)
        parcel.writeString(conversationId)
        parcel.writeInt(from)
        parcel.writeInt(status)
        parcel.writeString(alertId)
        parcel.writeString(alertType)
        parcel.writeString(alertTitle)
        // A presence flag comes first. 0 means null. 1 means the ExtraTrackingData writes its own
        // fields inline, and the creator reads them back through parcelableCreator.
        if (extraTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraTrackingData.writeToParcel(parcel, flags)
        }
        // The nullable Boolean takes up to two ints, a presence flag followed by 1 or 0. For
        // example, false is written as 1, 0, while null is written as a single 0.
        if (isNewConversation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewConversation) 1 else 0)
        }
        parcel.writeString(subject)
    }

    class ConversationAlertShownCreator : Parcelable.Creator<ConversationAlertShownEvent> {
        /**
         * Reads in writeToParcel's order. Each readInt() == 0 test consumes a presence flag before
         * deciding whether a value follows, so skipping or reordering a read shifts every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): ConversationAlertShownEvent {
            return ConversationAlertShownEvent(
                messageId = parcel.readString(),
                itemType = parcel.readString(),
                itemId = parcel.readString(),
                partnerId = parcel.readString(),
                conversationId = parcel.readString(),
                from = parcel.readInt(),
                status = parcel.readInt(),
                alertId = parcel.readString(),
                alertType = parcel.readString(),
                alertTitle = parcel.readString(),
                extraTrackingData = if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                isNewConversation = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                subject = parcel.readString(),
            )
        }

        /**
         * Gives an array of nulls of the requested length, which Parcelable.Creator uses when
         * unmarshalling typed arrays.
         */
        override fun newArray(size: Int): Array<ConversationAlertShownEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationAlertShownEvent> = ConversationAlertShownCreator()
    }
}
