/*
 * Describes a payment card and serializes it by hand into a Parcel. createFromParcel reads the
 * fields in exactly the order writeToParcel writes them, with booleans stored as 0/1 ints.
 */
package by.zalrezo.mediator.api.adinsertion

import android.os.Parcel
import android.os.Parcelable

data class PaymentCard(
    val id: String?,
    val brand: String?,
    val cardNumber: String?,
    val isExpired: Boolean,
    val isZalrezoCard: Boolean = false,
    val brandIcon: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brand)
        parcel.writeString(cardNumber)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeInt(if (isZalrezoCard) 1 else 0)
        // A nullable Int is stored as a presence flag plus a value: null writes [0], while a
        // brandIcon of 42 writes [1, 42].
        if (brandIcon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(brandIcon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCard> {
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            return PaymentCard(
                id = parcel.readString(),
                brand = parcel.readString(),
                cardNumber = parcel.readString(),
                isExpired = parcel.readInt() != 0,
                isZalrezoCard = parcel.readInt() != 0,
                brandIcon = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaymentCard?> {
            return arrayOfNulls(size)
        }
    }
}
