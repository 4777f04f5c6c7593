/*
 * Carries an address with its tag, an optional pair of selected dates and optional guest counts,
 * and lets Android pass it between components as a Parcelable. equals and hashCode both use all
 * four fields. writeToParcel must write the fields in exactly the order AddressResultCreator reads
 * them, so a new field needs matching changes in both.
 */
package by.zalrezo.feature.booking.filter.data.models

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

class AddressResult(
    val address: String,
    val addressTag: String,
    val selectedDates: Pair<LocalDate?, LocalDate?>? = null,
    val guests: Map<String, Int>? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressResult) return false
        if (address != other.address) return false
        if (addressTag != other.addressTag) return false
        if (selectedDates != other.selectedDates) return false
        return guests == other.guests
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + addressTag.hashCode()
        result = 31 * result + (selectedDates?.hashCode() ?: 0)
        result = 31 * result + (guests?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressResult(address=$address, addressTag=$addressTag, selectedDates=$selectedDates, guests=$guests)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(addressTag)
        dest.writeSerializable(selectedDates)

        // Guests are written as a 0 or 1 presence flag, then the entry count, then each key and
        // value, which is the layout the creator reads back.
        if (guests == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(guests.size)
            for ((key, value) in guests) {
                dest.writeString(key)
                dest.writeInt(value)
            }
        }
    }

    class AddressResultCreator : Parcelable.Creator<AddressResult> {
        override fun createFromParcel(parcel: Parcel): AddressResult {
            // The !! holds because both strings are non-null properties and are written first.
            val address = parcel.readString()!!
            val addressTag = parcel.readString()!!
            @Suppress("UNCHECKED_CAST")
            val selectedDates = parcel.readSerializable() as Pair<LocalDate?, LocalDate?>?
            val guests: LinkedHashMap<String, Int>?
            if (parcel.readInt() == 0) {
                guests = null
            } else {
                val size = parcel.readInt()
                // A LinkedHashMap keeps the entries in the order they were written.
                guests = LinkedHashMap(size)
                var i = 0
                while (i != size) {
                    guests[parcel.readString()!!] = parcel.readInt()
                    i++
                }
            }
            return AddressResult(address, addressTag, selectedDates, guests)
        }

        override fun newArray(size: Int): Array<AddressResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressResult> = AddressResultCreator()
    }
}
