/*
 * Holds a start and end string, parcelled as two consecutive strings, start first, and read back
 * in the same order.
 */
package com.fenlelia.messaging.core.autoreply.data.model

import android.os.Parcel
import android.os.Parcelable

data class TimeInterval(val start: String, val end: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int = 0

    class TimeIntervalCreator : Parcelable.Creator<TimeInterval> {
        override fun createFromParcel(parcel: Parcel): TimeInterval =
            TimeInterval(start = parcel.readString()!!, end = parcel.readString()!!)

        override fun newArray(size: Int): Array<TimeInterval?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeInterval> = TimeIntervalCreator()
    }
}
