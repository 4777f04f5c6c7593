/*
 * Carries an event's message, item, partner and conversation ids, two int codes and optional
 * review, rating, reply-time and display flags, and makes it Parcelable by hand. writeToParcel
 * writes the fields in a fixed order, and EventCreator.createFromParcel reads them back in that
 * same order, so the two must always change together. Nullable Int, Double and Boolean fields go
 * out as a presence flag followed by the value.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable

import tracking.TrackingEvent

@Suppress("LongParameterList")
data class TrustSignalsShownEvent(
    override val messageId: String? = null,
    override val itemType: String? = null,
    override val itemId: String? = null,
    override val partnerId: String? = null,
    override val conversationId: String? = null,
    override val from: Int = -1,
    override val status: Int = -1,
    val amountReviews: Int? = null,
    val ratingAverage: Double? = null,
    val replyTime: String? = null,
    val profilePictureShown: Boolean? = null,
    val onlinePresenceShown: Boolean? = null
) : TrackingEvent, Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here must match the constructor argument order in createFromParcel field for
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        out.writeInt(from)
        out.writeInt(status)
        // Presence flag: amountReviews = 12 writes 1 then 12, while null writes only 0, so the
        // reader must check the flag before reading a value.
        if (amountReviews == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amountReviews)
        }
        if (ratingAverage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(ratingAverage)
        }
        // writeString accepts null and readString returns it, so replyTime needs no presence flag.
        out.writeString(replyTime)
        if (profilePictureShown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, true as 1 and false as 0, after its own presence
            // flag of 1.
            out.writeInt(if (profilePictureShown) 1 else 0)
        }
        if (onlinePresenceShown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (onlinePresenceShown) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrustSignalsShownEvent> = EventCreator()
    }

    class EventCreator : Parcelable.Creator<TrustSignalsShownEvent> {

        override fun createFromParcel(parcel: Parcel): TrustSignalsShownEvent {
            // Kotlin evaluates arguments left to right, so each flag is read before its value, in
            // write order.
            return TrustSignalsShownEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TrustSignalsShownEvent?> {
            return arrayOfNulls(size)
        }
    }
}
