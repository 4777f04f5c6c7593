/*
 * Holds a titled string value with a checked flag and implements Parcelable by hand, so instances
 * can travel in Bundles or Intents.
 */
package by.zalrezo.settings.ui.melvotia.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

/**
 * Basic string implementation of [CheckedValue] to wrap simple string checked values.
 */
data class StringCheckedValue(
  override val title: String,
  override val isChecked: Boolean,
  override val value: String
) : CheckedValue<String> {

  /**
   * Reads fields in the order writeToParcel writes them: title, checked byte, value. A null string
   * comes back as empty, and any nonzero byte counts as checked.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString() ?: "",
    parcel.readByte() != 0.toByte(),
    parcel.readString() ?: ""
  )

  /**
   * Returns a new copy and leaves the receiver unchanged.
   */
  override fun withChecked(isChecked: Boolean): CheckedValue<String> {
    return copy(isChecked = isChecked)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeByte(if (isChecked) 1.toByte() else 0.toByte())
    parcel.writeString(value)
  }

  /**
   * Android looks up this CREATOR field to rebuild instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<StringCheckedValue> {
    override fun createFromParcel(parcel: Parcel): StringCheckedValue {
      return StringCheckedValue(parcel)
    }

    override fun newArray(size: Int): Array<StringCheckedValue?> {
      return arrayOfNulls(size)
    }
  }
}
