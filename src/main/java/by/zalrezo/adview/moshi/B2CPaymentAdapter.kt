/*
 * Writes a B2CPayment as its toString text lowercased in the default locale. Parses a string back
 * by exact constant name and yields null when no constant matches.
 */
package by.zalrezo.adview.moshi

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale
import payment.B2CPayment

@StabilityInferred(parameters = 0)
class B2CPaymentAdapter {
  @ToJson
  fun toJson(value: B2CPayment): String {
    return value.toString().lowercase(Locale.getDefault())
  }

  @FromJson
  fun fromJson(value: String): B2CPayment? = try {
    B2CPayment.valueOf(value)
  } catch (e: Exception) {
    null
  }
}
