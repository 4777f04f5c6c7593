/*
 * Parcelable value that pairs a nullable float with a title, which defaults to empty. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package by.zalrezo.re.filter.ui.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.Value

data class NumberValue(override val value: Float?,
                 override val title: String = "") : Value<Float?> {

    constructor(parcel: Parcel) : this(
            parcel.readValue(Float::class.java.classLoader) as Float?,
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value is written as null, so it reads back as null.
        parcel.writeValue(value)
        // Title must follow value to match the read order in the Parcel constructor.
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberValue> {

        override fun createFromParcel(parcel: Parcel): NumberValue {
            return NumberValue(parcel)
        }

        override fun newArray(size: Int): Array<NumberValue?> {
            return arrayOfNulls(size)
        }
    }
}
