/*
 * Carries a nullable float with a display title as a Value<Float?> that can travel in a Parcel.
 * writeToParcel and the Parcel constructor must use the same field order. Equality and hashing use
 * both fields.
 */
package by.zalrezo.filter.ui.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.Value

class NumberValue(override val value: Float?, override val title: String) : Value<Float?>, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null value is written as null, so it reads back as null.
        dest.writeValue(value)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in write order, value first and then title; a null title string becomes empty
     * rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readString() ?: ""
    )

    companion object {
        // @JvmField turns CREATOR into a plain static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR = NumberValueCreator()
    }

    class NumberValueCreator : Parcelable.Creator<NumberValue> {
        override fun createFromParcel(parcel: Parcel): NumberValue {
            return NumberValue(parcel)
        }

        override fun newArray(size: Int): Array<NumberValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumberValue) return false

        // Two instances are equal only when both the float, with null matching null, and the title
        // match.
        if (value != other.value) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value counts as 0 before the title is mixed in with the usual 31 multiplier.
        var result = value?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "NumberValue(value=$value, title=$title)"
    }
}
