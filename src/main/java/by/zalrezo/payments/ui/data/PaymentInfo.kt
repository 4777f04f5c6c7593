/*
 * Carries a payment's list, ad and category ids, product type and amount between screens as a
 * Parcelable, writing every field as a nullable string and reading them back in the same order.
 */
package by.zalrezo.payments.ui.data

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
	 * Reads fields in the order writeToParcel writes them; a null string gives a null id, and a
	 * null product type becomes an empty string.
	 */
	constructor(source: Parcel) : this(
			source.readString()?.toLong(),
			source.readString()?.toLong(),
			source.readString()?.toLong(),
			source.readString()?: "",
			source.readString()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A Long is stored as text so null survives the round trip: 42 is written as "42" and
		// restored by toLong.
		writeString(listId?.toString())
		writeString(adId?.toString())
		writeString(category?.toString())
		writeString(productType)
		writeString(amount)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
			override fun createFromParcel(source: Parcel): PaymentInfo = PaymentInfo(source)
			override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
		}
	}
}
