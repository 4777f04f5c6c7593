/*
 * Turns a clicked conversation alert into a tracking event and writes it to an Android Parcel by
 * hand. writeToParcel writes each field in constructor order, and the nested creator reads that
 * same sequence back, so the two must always change together. The nullable nested data and the
 * nullable boolean are each written after a 0/1 presence marker. Without the marker, the reader
 * could not tell what comes next.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tracking.TrackingEvent
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

data class ConversationAlertClickedEvent(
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
    val alertActionUrl: String? = null,
    val alertActionLabel: String? = null,
    val extraTrackingData: ExtraTrackingData? = null,
    val isNewConversation: Boolean? = null,
    val subject: String? = null
) : TrackingEvent, Parcelable {

    override fun describeContents(): Int = 0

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
        // A presence int comes before the nested object. A null writes only 0. A present value
        // writes 1 and then the object's own fields, which are read back through its creator.
        if (extraTrackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraTrackingData.writeToParcel(out, flags)
        }

        // Three states need up to two ints. Null writes 0, true writes 1 then 1, and false writes
        // 1 then 0.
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
        val CREATOR: Parcelable.Creator<ConversationAlertClickedEvent> = ConversationAlertClickedEventCreator()
    }

    class ConversationAlertClickedEventCreator : Parcelable.Creator<ConversationAlertClickedEvent> {
        override fun createFromParcel(parcel: Parcel): ConversationAlertClickedEvent {
            // Arguments are read by position in the exact write order. The two inline readInt
            // checks use up the presence markers before the optional values, so reordering or
            // skipping any read shifts every field after it.
            return ConversationAlertClickedEvent(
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
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConversationAlertClickedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
