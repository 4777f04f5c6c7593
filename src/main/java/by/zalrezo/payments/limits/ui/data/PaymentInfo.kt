/*
 * Carries the payment parameters between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package by.zalrezo.payments.limits.ui.data

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfo(
    val listId: Long?,
    val adId: Long?,
    val category: Long?,
    val productType: String,
    val amount: String?
) : Parcelable {
    /**
     * Each Long? was written as a nullable string, so a null id comes back as null and any other
     * value is parsed with toLong(). A null productType falls back to an empty string.
     */
    constructor(source: Parcel) : this(
        source.readString()?.toLong(),
        source.readString()?.toLong(),
        source.readString()?.toLong(),
        source.readString() ?: "",
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(listId?.toString())
        writeString(adId?.toString())
        writeString(category?.toString())
        writeString(productType)
        writeString(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(source: Parcel): PaymentInfo = PaymentInfo(source)
            override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
        }
    }
}
