/*
 * Stores a timezone and a map from day keys to optional interval lists. The parcel holds the
 * timezone, the entry count, then for each entry the key, a null flag and, if present, the list
 * length followed by each TimeInterval. The creator rebuilds the map entry by entry in parcel
 * order, so the reader and writer must keep this layout in step.
 */
package com.fenlelia.messaging.core.autoreply.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class Timeframes(
    val timezone: String,
    val daysOfTheWeek: Map<String, List<TimeInterval>?>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timezone)
        // The count comes first so the reader knows how many entries follow; for example, two days
        // write 2, then two key and flag groups.
        parcel.writeInt(daysOfTheWeek.size)
        daysOfTheWeek.forEach { (key, value) ->
            parcel.writeString(key)
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value.size)
                value.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int = 0

    class TimeframesCreator : Parcelable.Creator<Timeframes> {
        override fun createFromParcel(parcel: Parcel): Timeframes {
            val timezone = parcel.readString()!!
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and it is presized to
            // the count.
            val daysOfTheWeek = LinkedHashMap<String?, List<TimeInterval>?>(size)
            for (i in 0 until size) {
                val key = parcel.readString()
                val valueIsNotNull = parcel.readInt() != 0
                daysOfTheWeek[key] = if (valueIsNotNull) {
                    val listSize = parcel.readInt()
                    List(listSize) { TimeInterval.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                }
            }
            // Keys are read as written; the map is handed over without a per-key null check.
            @Suppress("UNCHECKED_CAST")
            return Timeframes(timezone = timezone, daysOfTheWeek = daysOfTheWeek as Map<String, List<TimeInterval>?>)
        }

        override fun newArray(size: Int): Array<Timeframes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timeframes> = TimeframesCreator()
    }
}
