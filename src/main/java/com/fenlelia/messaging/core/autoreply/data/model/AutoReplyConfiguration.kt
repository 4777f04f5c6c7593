/*
 * Holds an auto-reply setup and moves it through an Android Parcel: writeToParcel writes the
 * fields in a fixed order, and the nested creator reads them back in that same order. Each
 * nullable field other than message is preceded by an int flag, 0 for null and 1 for present.
 * Timeframes is nested by calling its own writer and its CREATOR.
 */
package com.fenlelia.messaging.core.autoreply.data.model

import android.os.Parcel
import android.os.Parcelable
import autoreply.ScheduleType

data class AutoReplyConfiguration(
    val enabled: Boolean,
    val message: String?,
    val scheduleType: ScheduleType?,
    val timeframes: Timeframes?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(message)
        if (scheduleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is stored by enum name, so valueOf on read throws if the reading
            // ScheduleType lacks that name.
            parcel.writeString(scheduleType.name)
        }
        if (timeframes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeframes.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class AutoReplyConfigurationCreator : Parcelable.Creator<AutoReplyConfiguration> {
        override fun createFromParcel(parcel: Parcel): AutoReplyConfiguration =
            AutoReplyConfiguration(
                enabled = parcel.readInt() != 0,
                message = parcel.readString(),
                scheduleType = if (parcel.readInt() == 0) {
                    null
                } else {
                    ScheduleType.valueOf(parcel.readString()!!)
                },
                timeframes = if (parcel.readInt() == 0) {
                    null
                } else {
                    Timeframes.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<AutoReplyConfiguration?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoReplyConfiguration> = AutoReplyConfigurationCreator()
    }
}
