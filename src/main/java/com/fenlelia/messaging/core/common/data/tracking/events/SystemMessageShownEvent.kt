/*
 * Describes a system message's link being displayed, using the same fields and Parcel layout as
 * the clicked event. The layout is the shared identifiers, then an optional ExtraTrackingData,
 * then the link's subtype, label and URL. writeToParcel fixes the field order and
 * SystemMessageShownEventCreator reads it back in the same order. Any added field must therefore
 * be appended to both at matching positions.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tracking.MessageTrackingEvent
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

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
) : MessageTrackingEvent, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        // from and status are non-null ints that default to -1, so they need no presence flag.
        out.writeInt(from)
        out.writeInt(status)

        // Writes 0 alone for null, or 1 followed by ExtraTrackingData's own fields. The creator
        // checks this int before handing the rest to ExtraTrackingData's creator.
        if (extraTrackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraTrackingData.writeToParcel(out, flags)
        }
        out.writeString(messageLinkSubtype)
        out.writeString(messageLinkLabel)
        out.writeString(messageLinkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SystemMessageShownEventCreator : Parcelable.Creator<SystemMessageShownEvent> {

        override fun createFromParcel(parcel: Parcel): SystemMessageShownEvent {
            // The argument order here is the read order. It must match writeToParcel exactly, or
            // every later field is read from the wrong slot.
            return SystemMessageShownEvent(
                messageId = parcel.readString(),
                itemType = parcel.readString(),
                itemId = parcel.readString(),
                partnerId = parcel.readString(),
                conversationId = parcel.readString(),
                from = parcel.readInt(),
                status = parcel.readInt(),
                extraTrackingData = if (parcel.readInt() == 0) null else parcelableCreator<ExtraTrackingData>().createFromParcel(parcel),
                messageLinkSubtype = parcel.readString(),
                messageLinkLabel = parcel.readString(),
                messageLinkUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SystemMessageShownEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemMessageShownEvent> = SystemMessageShownEventCreator()
    }
}
