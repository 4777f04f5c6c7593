/*
 * Converts PaymentResponse to and from JSON with one nullable string adapter shared by all nine
 * fields. fromJson walks the object, maps each key to its index in options and stores the value in
 * the matching local. Unknown keys are skipped together with their values. No field is required,
 * so an empty object yields a response with every field null, whose isSuccess is false. toJson
 * writes the same nine keys in the order of options.
 */
package by.zalrezo.payments.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<PaymentResponse>() {
  /**
   * The position of each key in this list is its branch number in fromJson, from status at 0 to
   * pay_order_id at 8. Adding a key means adding a branch with the next index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "pay_code", "pay_amount",
      "pay_assist_card_payment", "pay_assist_pay_url", "pay_assist_return_url_no",
      "pay_assist_return_url_ok", "pay_merchant_id", "pay_order_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentResponse {
    var status: String? = null
    var payCode: String? = null
    var payAmount: String? = null
    var payAssistCardPayment: String? = null
    var payAssistPayUrl: String? = null
    var payAssistReturnUrlNo: String? = null
    var payAssistReturnUrlOk: String? = null
    var payMerchantId: String? = null
    var payOrderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value wins, because each branch simply reassigns its local.
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> payCode = nullableStringAdapter.fromJson(reader)
        2 -> payAmount = nullableStringAdapter.fromJson(reader)
        3 -> payAssistCardPayment = nullableStringAdapter.fromJson(reader)
        4 -> payAssistPayUrl = nullableStringAdapter.fromJson(reader)
        5 -> payAssistReturnUrlNo = nullableStringAdapter.fromJson(reader)
        6 -> payAssistReturnUrlOk = nullableStringAdapter.fromJson(reader)
        7 -> payMerchantId = nullableStringAdapter.fromJson(reader)
        8 -> payOrderId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value after the skipped key, even a nested array or
          // object, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject expects the closing brace, and the loop has reached it once hasNext returns false.
    reader.endObject()
    return PaymentResponse(
        status = status,
        payCode = payCode,
        payAmount = payAmount,
        payAssistCardPayment = payAssistCardPayment,
        payAssistPayUrl = payAssistPayUrl,
        payAssistReturnUrlNo = payAssistReturnUrlNo,
        payAssistReturnUrlOk = payAssistReturnUrlOk,
        payMerchantId = payMerchantId,
        payOrderId = payOrderId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are passed to the string adapter unchanged. Whether they appear in the output
    // depends on the writer's own null setting.
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("pay_code")
    nullableStringAdapter.toJson(writer, value_.payCode)
    writer.name("pay_amount")
    nullableStringAdapter.toJson(writer, value_.payAmount)
    writer.name("pay_assist_card_payment")
    nullableStringAdapter.toJson(writer, value_.payAssistCardPayment)
    writer.name("pay_assist_pay_url")
    nullableStringAdapter.toJson(writer, value_.payAssistPayUrl)
    writer.name("pay_assist_return_url_no")
    nullableStringAdapter.toJson(writer, value_.payAssistReturnUrlNo)
    writer.name("pay_assist_return_url_ok")
    nullableStringAdapter.toJson(writer, value_.payAssistReturnUrlOk)
    writer.name("pay_merchant_id")
    nullableStringAdapter.toJson(writer, value_.payMerchantId)
    writer.name("pay_order_id")
    nullableStringAdapter.toJson(writer, value_.payOrderId)
    writer.endObject()
  }
}
