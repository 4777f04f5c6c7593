/*
 * Maps PrepaidInfo to and from a JSON object whose five snake_case keys match its properties. The
 * three integer fields share one nullable Int adapter and the two date strings share one nullable
 * String adapter, both fetched from Moshi at construction. fromJson accepts keys in any order,
 * skips unknown ones and leaves absent ones null, so it never throws for a missing field. toJson
 * writes every key in a fixed order.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrepaidInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prepaid_percents",
      "non_refundable_period_days", "days_before_cancel_payment", "payment_date_start",
      "free_cancellation_date")

  /**
   * javaObjectType requests the boxed Integer type, so a JSON null decodes to null instead of
   * being rejected as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "prepaidPercents")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentDateStart")

  override fun fromJson(reader: JsonReader): PrepaidInfo {
    reader.beginObject()
    var prepaidPercents: Int? = null
    var nonRefundablePeriodDays: Int? = null
    var daysBeforeCancelPayment: Int? = null
    var paymentDateStart: String? = null
    var freeCancellationDate: String? = null
    while (reader.hasNext()) {
      // Each index follows the key order in options, from prepaid_percents at 0 to
      // free_cancellation_date at 4; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> prepaidPercents = nullableIntAdapter.fromJson(reader)
        1 -> nonRefundablePeriodDays = nullableIntAdapter.fromJson(reader)
        2 -> daysBeforeCancelPayment = nullableIntAdapter.fromJson(reader)
        3 -> paymentDateStart = nullableStringAdapter.fromJson(reader)
        4 -> freeCancellationDate = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PrepaidInfo(
        prepaidPercents = prepaidPercents,
        nonRefundablePeriodDays = nonRefundablePeriodDays,
        daysBeforeCancelPayment = daysBeforeCancelPayment,
        paymentDateStart = paymentDateStart,
        freeCancellationDate = freeCancellationDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrepaidInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null values are passed on to the shared adapters; whether a key with a null value then
    // appears in the output depends on the writer's serializeNulls setting.
    writer.name("prepaid_percents")
    nullableIntAdapter.toJson(writer, value_.prepaidPercents)
    writer.name("non_refundable_period_days")
    nullableIntAdapter.toJson(writer, value_.nonRefundablePeriodDays)
    writer.name("days_before_cancel_payment")
    nullableIntAdapter.toJson(writer, value_.daysBeforeCancelPayment)
    writer.name("payment_date_start")
    nullableStringAdapter.toJson(writer, value_.paymentDateStart)
    writer.name("free_cancellation_date")
    nullableStringAdapter.toJson(writer, value_.freeCancellationDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PrepaidInfo").append(')')
  }
}
