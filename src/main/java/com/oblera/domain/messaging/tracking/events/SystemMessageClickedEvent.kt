/*
 * Carries the ids, from and status codes, optional extra tracking data and link details of a
 * clicked system message as a tracking event that can travel in an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel share one positional layout, so a field added, dropped or moved in
 * one must change in the other, or every later read shifts. The MessagingBaseEvent accessors
 * return the same property values.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent

/**
 * Every parameter has a default, and from and status use -1 rather than null when unset.
 */
data class SystemMessageClickedEvent(
    override val messageId: String? = null,
    override val itemType: String? = null,
    override val itemId: String? = null,
    override val partnerId: String? = null,
    override val conversationId: String? = null,
    override val from: Int = -1,
    override val status: Int = -1,
    val extraTrackingData: ExtraTrackingData? = null,
    val messageLinkSubtype: String? = null,
    val messageLinkLabel: String? = null,
    val messageLinkUrl: String? = null
) : TrackingEvent, MessagingBaseEvent, Parcelable {

    // The messaging trackers (SystemMessageClickedTracker) take MessagingBaseEvents: the same values.
    override fun messageId() = messageId
    override fun itemType() = itemType
    override fun itemId() = itemId
    override fun partnerId() = partnerId
    override fun conversationId() = conversationId
    override fun from() = from
    override fun status() = status

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        out.writeInt(from)
        out.writeInt(status)
        // A presence flag precedes the optional tracking data
        when (extraTrackingData) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // The nested fields go inline with no class name, so createFromParcel reads them
                // back through the ExtraTrackingData creator directly.
                extraTrackingData.writeToParcel(out, flags)
            }
        }
        out.writeString(messageLinkSubtype)
        out.writeString(messageLinkLabel)
        out.writeString(messageLinkUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SystemMessageClickedEvent> {
        /**
         * Arguments are evaluated left to right in constructor order, which is the same order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): SystemMessageClickedEvent =
            SystemMessageClickedEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                when (parcel.readInt()) {
                    // Any flag other than 0 counts as present, though writeToParcel writes only 0
                    // or 1.
                    0 -> null
                    else -> parcelableCreator<ExtraTrackingData>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<SystemMessageClickedEvent?> = arrayOfNulls(size)
    }
}
