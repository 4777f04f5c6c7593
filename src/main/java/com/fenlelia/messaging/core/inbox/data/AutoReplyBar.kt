/*
 * Carries auto-reply settings, two flags and a list of dates, across Parcels by hand.
 * writeToParcel writes each flag as an int, then the list size, then each Date as a Serializable.
 * CREATOR reads the same fields back in the same order, so any change to one side must be copied
 * to the other.
 */
package com.fenlelia.messaging.core.inbox.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class AutoReplyBar(val enabled: Boolean, val isAlwaysSend: Boolean, val timeInterval: List<Date>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(if (enabled) 1 else 0)
            writeInt(if (isAlwaysSend) 1 else 0)
            writeInt(timeInterval.size)
            timeInterval.forEach {
                writeSerializable(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AutoReplyBar> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AutoReplyBar {
            // Any nonzero int reads as true, matching the 1 or 0 written for each flag.
            val enabled = parcel.readInt() != 0
            val isAlwaysSend = parcel.readInt() != 0
            val dateListLen = parcel.readInt()
            val dateList = ArrayList<Any?>(dateListLen).apply {
                repeat(dateListLen) {
                    add(parcel.readSerializable())
                }
            }
            // The cast is unchecked; the elements are whatever readSerializable returned.
            return AutoReplyBar(enabled, isAlwaysSend, dateList as List<Date>)
        }

        override fun newArray(size: Int): Array<AutoReplyBar?> {
            return arrayOfNulls(size)
        }
    }
}
