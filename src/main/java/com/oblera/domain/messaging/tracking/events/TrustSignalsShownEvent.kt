/*
 * Records a review count, an average rating, a reply time and two shown flags, alongside the usual
 * message ids and codes, as a Parcelable tracking event. writeToParcel and
 * CREATOR.createFromParcel must write and read the fields in the same order. Nullable primitives
 * cannot go through a Parcel directly, so each nullable Int, Double and Boolean is preceded by an
 * int flag: 0 for null and 1 for present.
 */
package com.oblera.domain.messaging.tracking.events

import android.os.Parcel
import android.os.Parcelable
import tracking.TrackingEvent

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
     * For amountReviews null and ratingAverage 4.5, this writes 0, then 1 and the double 4.5. The
     * reader sees flag 0 and returns null, then sees flag 1 and reads the double.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(itemType)
        out.writeString(itemId)
        out.writeString(partnerId)
        out.writeString(conversationId)
        out.writeInt(from)
        out.writeInt(status)
        // Each nullable value is preceded by a presence flag
        when (amountReviews) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(amountReviews)
            }
        }
        when (ratingAverage) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeDouble(ratingAverage)
            }
        }
        // replyTime needs no flag because writeString encodes null itself.
        out.writeString(replyTime)
        when (profilePictureShown) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // Booleans are stored as ints, true as 1 and false as 0, so a false value writes
                // flag 1 and then 0.
                out.writeInt(if (profilePictureShown) 1 else 0)
            }
        }
        when (onlinePresenceShown) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (onlinePresenceShown) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrustSignalsShownEvent> {
        override fun createFromParcel(parcel: Parcel): TrustSignalsShownEvent =
            TrustSignalsShownEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

        override fun newArray(size: Int): Array<TrustSignalsShownEvent?> = arrayOfNulls(size)
    }
}
