/*
 * Parcelable key for an inbox item that compares and hashes on all three string fields, so it can
 * serve as a map or set key and be passed through bundles.
 */
package com.fenlelia.messaging.core.inbox.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifies an inbox item by its partner, item id and item type.
 */
class InboxItemKey(
    val partnerId: String,
    val itemId: String,
    val itemType: String
) : Parcelable {

    /**
     * Fields are written in partnerId, itemId, itemType order, and createFromParcel must read them
     * back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(partnerId)
        out.writeString(itemId)
        out.writeString(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxItemKey) return false

        if (partnerId != other.partnerId) return false
        if (itemId != other.itemId) return false
        if (itemType != other.itemType) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so keys that are equal always share a hash code.
     */
    override fun hashCode(): Int {
        var result = partnerId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemType.hashCode()
        return result
    }

    override fun toString(): String {
        return "InboxItemKey(partnerId=$partnerId, itemId=$itemId, itemType=$itemType)"
    }

    companion object CREATOR : Parcelable.Creator<InboxItemKey> {
        /**
         * readString can return null; the assertions make a parcel with a missing value throw
         * instead of building a key with null fields.
         */
        override fun createFromParcel(parcel: Parcel): InboxItemKey {
            return InboxItemKey(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Required by Parcelable for building typed arrays; every element starts as null.
         */
        override fun newArray(size: Int): Array<InboxItemKey?> {
            return arrayOfNulls(size)
        }
    }
}
