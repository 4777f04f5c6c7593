/*
 * Converts between the JSON object of a payment reply and PaymentResponse, with each snake_case
 * key mapped to one nullable String property. fromJson matches keys against the options table,
 * reads every value through one shared string adapter, and builds the result with named arguments.
 * toJson writes the same nine keys in the same order. The string adapter is obtained once from the
 * Moshi instance given to the constructor.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentResponse>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on that order. Inserting a key in the middle means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "pay_code", "pay_amount", "pay_assist_card_payment", "pay_assist_pay_url",
      "pay_assist_return_url_no", "pay_assist_return_url_ok", "pay_merchant_id",
      "pay_order_id")

  /**
   * One adapter serves all nine fields, because each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): PaymentResponse {
    // Every field starts null, so a key missing from the JSON leaves that property null. A key
    // that appears twice keeps its last value.
    var status: String? = null
    var pay_code: String? = null
    var pay_amount: String? = null
    var pay_assist_card_payment: String? = null
    var pay_assist_pay_url: String? = null
    var pay_assist_return_url_no: String? = null
    var pay_assist_return_url_ok: String? = null
    var pay_merchant_id: String? = null
    var pay_order_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> pay_code = nullableStringAdapter.fromJson(reader)
        2 -> pay_amount = nullableStringAdapter.fromJson(reader)
        3 -> pay_assist_card_payment = nullableStringAdapter.fromJson(reader)
        4 -> pay_assist_pay_url = nullableStringAdapter.fromJson(reader)
        5 -> pay_assist_return_url_no = nullableStringAdapter.fromJson(reader)
        6 -> pay_assist_return_url_ok = nullableStringAdapter.fromJson(reader)
        7 -> pay_merchant_id = nullableStringAdapter.fromJson(reader)
        8 -> pay_order_id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, so that the next selectName reads a
          // name rather than a leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments tie each JSON key to its property, whatever order the constructor declares
    // its parameters in.
    return PaymentResponse(
        status = status,
        payCode = pay_code,
        payAmount = pay_amount,
        payAssistCardPayment = pay_assist_card_payment,
        payAssistPayUrl = pay_assist_pay_url,
        payAssistReturnUrlNo = pay_assist_return_url_no,
        payAssistReturnUrlOk = pay_assist_return_url_ok,
        payMerchantId = pay_merchant_id,
        payOrderId = pay_order_id
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written, including those whose property is null, in the same order as the
    // options table.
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

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(PaymentResponse)": 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
  }
}
