/*
 * Converts PaymentResponse to and from a JSON object with nine keys through Moshi, using one
 * options table to route keys and one nullable string adapter for every field. Unlike the package
 * adapter, no key is required. fromJson builds the response from whatever keys appeared and leaves
 * the rest null. toJson writes all nine keys in a fixed order.
 */
package by.zalrezo.feature.vas.limits.backend.entity.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentResponse>() {
  /**
   * Key positions match the when branches in fromJson: status is index 0 and pay_order_id is index
   * 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "pay_code",
      "pay_amount", "pay_assist_card_payment", "pay_assist_pay_url", "pay_assist_return_url_no",
      "pay_assist_return_url_ok", "pay_merchant_id", "pay_order_id")

  /**
   * Its String? type lets a JSON null come back as null instead of failing, so this one adapter
   * can read and write every field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Absent keys and explicit nulls both leave a field null, unknown keys are skipped, and a
   * repeated key keeps its last value. For example, {"status":"TRANS_OK","x":1} gives a response
   * with only status set.
   */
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
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> payCode = nullableStringAdapter.fromJson(reader)
        2 -> payAmount = nullableStringAdapter.fromJson(reader)
        3 -> payAssistCardPayment = nullableStringAdapter.fromJson(reader)
        4 -> payAssistPayUrl = nullableStringAdapter.fromJson(reader)
        5 -> payAssistReturnUrlNo = nullableStringAdapter.fromJson(reader)
        6 -> payAssistReturnUrlOk = nullableStringAdapter.fromJson(reader)
        7 -> payMerchantId = nullableStringAdapter.fromJson(reader)
        8 -> payOrderId = nullableStringAdapter.fromJson(reader)
      }
    }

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
        payOrderId = payOrderId
    )
  }

  /**
   * A null response throws instead of writing JSON null, but a null field inside it is still
   * passed to the string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
   * 37 is the label's length: 21 for the prefix with its parenthesis, 15 for PaymentResponse and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
  }
}
