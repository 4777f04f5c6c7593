package by.zalrezo.adview.moshi

import by.zalrezo.adview.backend.entity.PaymentItem
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * Reads a payment link's type whatever its letter case ("credit", "LEASING"); an unknown type is
 * read as a plain payment link, the type an item has when none is given.
 */
class PaymentLinkTypeAdapter {
    @ToJson
    fun toJson(value: PaymentItem.Type): String = value.name.lowercase(Locale.ROOT)

    @FromJson
    fun fromJson(value: String): PaymentItem.Type =
        PaymentItem.Type.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: PaymentItem.Type.PAYMENT_LINK
}
