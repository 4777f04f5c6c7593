/*
 * Holds the fields of one tracking event about a shown conversation alert: message, item, partner
 * and conversation ids, the from and status ints, the alert id, type and title, and an optional
 * extra-data object, new-conversation flag and subject. It is immutable and Parcelable, so Android
 * can copy it between components. Callers create it through the @JvmOverloads constructor or the
 * nested Builder. The Parcel writer and the CREATOR reader depend on one shared field order, with
 * an int marker ahead of each nullable field that is not a string.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import tracking.TrackingEventBuilder

/**
 * The from and status values fall back to -1 and the rest to null, so any subset of fields may be
 * given by name.
 */
data class ConversationAlertShownEvent @JvmOverloads constructor(
    override val messageId:String? = null,
    override val itemType: String? = null,
    override val itemId: String? = null,
    override val partnerId: String? = null,
    override val conversationId: String? = null,
    override val from: Int = -1,
    override val status: Int = -1,
    private val alertId:String? = null,
    private val alertType:String? = null,
    private val alertTitle:String? = null,
    private val extraTrackingData: ExtraTrackingData? = null,
    private val isNewConversation: Boolean? = null,
    private val subject: String? = null
) : TrackingEvent, MessagingBaseEvent, Parcelable {

    // ---- Accessors ---- (the MessagingBaseEvent functions give the same values as the properties)
    override fun status() = status

    /**
     * Public getters exist only for the alert fields; the last three constructor values have none
     * in this class.
     */
    fun alertId() = alertId

    fun alertTitle() = alertTitle

    fun alertType() = alertType

    override fun conversationId() = conversationId

    override fun from() = from

    override fun itemId() = itemId

    override fun itemType() = itemType

    override fun messageId() = messageId

    override fun partnerId() = partnerId

    // ---- Parcelable implementation ----
    override fun describeContents() = 0
    /**
     * The object must be named CREATOR for Parcelable; its reads mirror writeToParcel one for one,
     * so adding a field means changing both at the same position.
     */
    companion object CREATOR: Parcelable.Creator<ConversationAlertShownEvent> {
        /**
         * For each marked field, 0 yields null with no further read; otherwise the payload
         * follows, and for isNewConversation one more int is read, where any nonzero value means
         * true.
         */
        override fun createFromParcel(parcel: Parcel) = ConversationAlertShownEvent(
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
            subject = parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested length, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ConversationAlertShownEvent?> = arrayOfNulls(size)
    }

    /**
     * Fixed sequence: five strings, two ints, three strings, the marked extra data, the marked
     * Boolean, then subject.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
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

        // write extra tracking data. Special handling for nullability.
        if (extraTrackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written without a class name, so the reader must call the ExtraTrackingData creator
            // directly in this slot.
            extraTrackingData.writeToParcel(out, flag)
        }

        // write isNewConversation. Special handling for nullability.
        if (isNewConversation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: true is written as 1 then 1, and the reader maps the second 1 back to true.
            out.writeInt(if (isNewConversation) 1 else 0)
        }

        out.writeString(subject)
    }

    // ---- Builder ----
    class Builder : TrackingEventBuilder {
        /**
         * Defaults match the constructor's, so an untouched Builder builds the same event as the
         * no-argument constructor.
         */
        var itemType: String? = null
        var itemId: String? = null
        var partnerId: String? = null
        var conversationId: String? = null
        var subject: String? = null
        var isNewConversation: Boolean? = null
        var extraTrackingData: ExtraTrackingData? = null
        private var messageId: String? = null
        var alertId:String? = null
        var alertType:String? = null
        var alertTitle:String? = null
        var from = -1
        var status = -1

        fun itemType(itemType: String?) = apply { this.itemType = itemType }

        fun isNewConversation(isNewConversation: Boolean?) = apply { this.isNewConversation = isNewConversation }

        fun partnerId(partnerId: String?) = apply { this.partnerId = partnerId }

        fun status(newStatus: Int) = apply { status = newStatus }

        fun subject(subject: String?) = apply { this.subject = subject }

        fun alertId(alertId: String?) = apply { this.alertId = alertId }

        fun alertTitle(alertTitle: String?) = apply { this.alertTitle = alertTitle }

        fun alertType(alertType: String?) = apply { this.alertType = alertType }

        /**
         * The call is positional; since most parameters share the type String?, it must follow
         * constructor order exactly or values land in the wrong fields silently.
         */
        override fun build(): ConversationAlertShownEvent {
            return ConversationAlertShownEvent(messageId, itemType, itemId, partnerId,
                conversationId, from, status, alertId, alertType, alertTitle, extraTrackingData,
                isNewConversation, subject)
        }

        fun conversationId(conversationId: String?) = apply { this.conversationId = conversationId }

        fun extraTrackingData(extraTrackingData: ExtraTrackingData?) = apply { this.extraTrackingData = extraTrackingData }

        fun from(from: Int) = apply { this.from = from }

        fun itemId(itemId: String?) = apply { this.itemId = itemId }

        // TrackingEventBuilder: the same values through its setters
        override fun setItemType(itemType: String?) = itemType(itemType)
        /**
         * Each interface setter delegates to the matching chaining method, so a value set either
         * way is stored once in the fields above and the Builder is returned.
         */
        override fun setItemId(itemId: String?) = itemId(itemId)
        override fun setPartnerId(partnerId: String?) = partnerId(partnerId)
        override fun setConversationId(conversationId: String?) = conversationId(conversationId)
        override fun setSubject(subject: String?) = subject(subject)
        override fun setIsNewConversation(isNewConversation: Boolean?) = isNewConversation(isNewConversation)
        override fun setFrom(from: Int) = from(from)
        override fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?) = extraTrackingData(extraTrackingData)
    }
}
