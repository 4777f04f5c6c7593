/*
 * Describes a click on a conversation alert's action as an immutable Parcelable tracking event;
 * unlike the closed-conversation event it has no builder and implements only TrackingEvent and
 * Parcelable. writeToParcel and the companion CREATOR must keep one shared order over all fifteen
 * values, and equals, hashCode and toString cover the same fifteen.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent

/**
 * This event is published when a user clicks an action of a conversation alert. Details regarding the alert action
 * is depending on the alert type which always exists in a conversation alert.
 */
class ConversationAlertClickedEvent(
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
     * Status code for the alert.
     */
    override val status: Int = -1,
    /**
     * Identifier for the alert.
     */
    val alertId: String? = null,
    /**
     * Type of the alert that has been clicked.
     */
    val alertType: String? = null,
    /**
     * Title of the alert entity
     */
    val alertTitle: String? = null,
    /**
     * Action URL of the alert.
     */
    val alertActionUrl: String? = null,
    /**
     * Action label of the alert.
     */
    val alertActionLabel: String? = null,
    val extraTrackingData: ExtraTrackingData? = null,
    /**
     * if is the first message of a conversation
     */
    val isNewConversation: Boolean? = null,
    val subject: String? = null
) : TrackingEvent, Parcelable {

    /**
     * Writes twelve plain values first (five strings, from, status, then the five alert strings),
     * then the flagged extraTrackingData and isNewConversation, then subject. An event with only
     * defaults writes five null strings, -1, -1, five null strings, 0, 0 and a null string, and
     * createFromParcel must read that exact sequence.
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
        out.writeString(alertActionUrl)
        out.writeString(alertActionLabel)
        // Flag 1 comes before the nested fields, which carry no class name, so the reader uses
        // ExtraTrackingData's creator directly instead of a class lookup.
        if(extraTrackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraTrackingData.writeToParcel(out,flags)
        }
        // null writes [0]; true and false write [1, 1] and [1, 0].
        if (isNewConversation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNewConversation) 1 else 0)
        }
        out.writeString(subject)
    }

    override fun describeContents() = 0

    /**
     * Compares all fifteen values; any single difference makes the events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationAlertClickedEvent) return false
        
        if (messageId != other.messageId) return false
        if (itemType != other.itemType) return false
        if (itemId != other.itemId) return false
        if (partnerId != other.partnerId) return false
        if (conversationId != other.conversationId) return false
        if (from != other.from) return false
        if (status != other.status) return false
        if (alertId != other.alertId) return false
        if (alertType != other.alertType) return false
        if (alertTitle != other.alertTitle) return false
        if (alertActionUrl != other.alertActionUrl) return false
        if (alertActionLabel != other.alertActionLabel) return false
        if (extraTrackingData != other.extraTrackingData) return false
        if (isNewConversation != other.isNewConversation) return false
        if (subject != other.subject) return false
        
        return true
    }
    
    /**
     * Same 31-multiplier fold over the fields equals compares, with null as 0 and wrapping on
     * overflow. With defaults only, from and status turn 0 into -1 and then -32, and each of the
     * eight null values after them multiplies the result by 31.
     */
    override fun hashCode(): Int {
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + from
        result = 31 * result + status
        result = 31 * result + (alertId?.hashCode() ?: 0)
        result = 31 * result + (alertType?.hashCode() ?: 0)
        result = 31 * result + (alertTitle?.hashCode() ?: 0)
        result = 31 * result + (alertActionUrl?.hashCode() ?: 0)
        result = 31 * result + (alertActionLabel?.hashCode() ?: 0)
        result = 31 * result + (extraTrackingData?.hashCode() ?: 0)
        result = 31 * result + (isNewConversation?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ConversationAlertClickedEvent(messageId=$messageId, itemType=$itemType, itemId=$itemId, partnerId=$partnerId, conversationId=$conversationId, from=$from, status=$status, alertId=$alertId, alertType=$alertType, alertTitle=$alertTitle, alertActionUrl=$alertActionUrl, alertActionLabel=$alertActionLabel, extraTrackingData=$extraTrackingData, isNewConversation=$isNewConversation, subject=$subject)"
    }

    companion object {
        /**
         * Static field, so Android's Parcelable lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationAlertClickedEvent> = ConversationAlertClickedEventParcelCreator()

        private class ConversationAlertClickedEventParcelCreator : Parcelable.Creator<ConversationAlertClickedEvent> {
            // Reads in constructor order: five strings, two ints, five alert strings, two flagged
            // values, then subject. A flag of 0 yields null and reads nothing more for that value.
            override fun createFromParcel(parcel: Parcel): ConversationAlertClickedEvent = ConversationAlertClickedEvent(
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
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                if(parcel.readInt() == 0)  null else parcel.readInt() != 0,
                parcel.readString())
            // Returns an all-null array of the given size.
            override fun newArray(size: Int): Array<ConversationAlertClickedEvent?> = arrayOfNulls(size)
        }
    }
}
