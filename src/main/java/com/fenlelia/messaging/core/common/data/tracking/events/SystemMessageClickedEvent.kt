/*
 * Describes a click on a system message's link and serialises it to an Android Parcel. It carries
 * the shared message identifiers plus the link's subtype, label and URL. writeToParcel and
 * SystemMessageClickedEventCreator.createFromParcel walk the fields in one shared order. The
 * CREATOR field is how Android locates the reader.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tracking.MessageTrackingEvent
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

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
) : MessageTrackingEvent, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        out.writeInt(from)
        out.writeInt(status)
        // Only the nested ExtraTrackingData gets an int presence flag. The strings are written
        // directly because Parcel.writeString accepts null.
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

    class SystemMessageClickedEventCreator : Parcelable.Creator<SystemMessageClickedEvent> {

        override fun createFromParcel(parcel: Parcel): SystemMessageClickedEvent {
            // Named arguments are evaluated top to bottom, so reordering them changes the read
            // order. For example, when extraTrackingData was null, the flag reads 0 and the next
            // readString yields messageLinkSubtype.
            return SystemMessageClickedEvent(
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

        /**
         * Returns an array of nulls of the requested size for Parcel to fill when it reads arrays
         * of this event.
         */
        override fun newArray(size: Int): Array<SystemMessageClickedEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemMessageClickedEvent> = SystemMessageClickedEventCreator()
    }

}
