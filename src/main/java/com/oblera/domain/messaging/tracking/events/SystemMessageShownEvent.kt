/*
 * Carries the same fields as SystemMessageClickedEvent for a system message that was shown, as a
 * Parcelable tracking event, and uses the same parcel layout: five strings, the ints from and
 * status, a flagged ExtraTrackingData, then three link strings. Unlike the clicked event, it
 * implements only TrackingEvent and not MessagingBaseEvent. Read and write order must stay
 * identical, since Parcel fields carry no names.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent

data class SystemMessageShownEvent(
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
) : TrackingEvent, Parcelable {
    /**
     * Strings go through writeString, which also encodes null, so only the nested object needs its
     * own presence flag.
     */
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
                extraTrackingData.writeToParcel(out, flags)
            }
        }
        out.writeString(messageLinkSubtype)
        out.writeString(messageLinkLabel)
        out.writeString(messageLinkUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SystemMessageShownEvent> {
        /**
         * Each readString or readInt must line up with the matching write, and the when block
         * consumes the flag before any nested fields.
         */
        override fun createFromParcel(parcel: Parcel): SystemMessageShownEvent =
            SystemMessageShownEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcelableCreator<ExtraTrackingData>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        /**
         * The array is sized for Parcel array reads, and its slots start null until filled.
         */
        override fun newArray(size: Int): Array<SystemMessageShownEvent?> = arrayOfNulls(size)
    }
}
