/*
 * Carries booking payment state through a Parcel with hand-written serialization. writeToParcel
 * emits fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order,
 * handing each card to PaymentCard.
 */
package by.zalrezo.mediator.api.adinsertion

import android.os.Parcel
import android.os.Parcelable

data class BookingPaymentData constructor(
    val isNeedPay: Boolean = false,
    val amount: Int,
    val selectCardId: String? = null,
    val paymentsMethod: List<String> = emptyList(),
    val paymentCards: List<PaymentCard> = emptyList(),
    val ballBack: Int = 2
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNeedPay) 1 else 0)
        parcel.writeInt(amount)
        parcel.writeString(selectCardId)
        parcel.writeStringList(paymentsMethod)
        // The card count is written first so the reader knows how many PaymentCard records follow;
        // for example, two cards give [2, card1 fields, card2 fields].
        parcel.writeInt(paymentCards.size)
        paymentCards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(ballBack)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingPaymentData> {
        override fun createFromParcel(parcel: Parcel): BookingPaymentData {
            // Named arguments are evaluated in source order, and that order must match the write
            // order; reordering them would read ints and strings into the wrong fields.
            return BookingPaymentData(
                isNeedPay = parcel.readInt() != 0,
                amount = parcel.readInt(),
                selectCardId = parcel.readString(),
                paymentsMethod = parcel.createStringArrayList() as List<String>,
                paymentCards = mutableListOf<PaymentCard>().apply {
                    repeat(parcel.readInt()) {
                        add(PaymentCard.CREATOR.createFromParcel(parcel))
                    }
                },
                ballBack = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BookingPaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
