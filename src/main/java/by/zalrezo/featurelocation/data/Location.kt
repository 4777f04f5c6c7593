package by.zalrezo.featurelocation.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the picker: the label shown and the value reported back when it is chosen.
 */
@Parcelize
data class Location(val label: String, val value: String) : Parcelable
