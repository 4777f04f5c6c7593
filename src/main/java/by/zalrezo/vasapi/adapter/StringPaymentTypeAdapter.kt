/*
 * Maps JSON strings to PaymentType and back by uppercasing the input to find a constant and
 * lowercasing the constant name on output.
 */
package by.zalrezo.vasapi.adapter

import by.zalrezo.vasapi.model.PaymentType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class StringPaymentTypeAdapter {

    @FromJson
    @StringPaymentType
    fun fromJson(value: String): PaymentType? = try {
        // There is no empty check here: an empty or unknown name makes valueOf throw, and the
        // catch returns null.
        PaymentType.valueOf(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        null
    }

    @ToJson
    fun toJson(@StringPaymentType value: PaymentType?): String = value.toString().lowercase(Locale.ROOT)
}
