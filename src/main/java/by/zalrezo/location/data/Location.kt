package by.zalrezo.location.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One row of the location list: the shown [label] and the [value] handed back when it is chosen. */
@Parcelize
data class Location(val label: String, val value: String) : Parcelable
