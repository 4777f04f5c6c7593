/*
 * Converts between JSON objects and LimitsPackagesPaymentResponse, reading and writing the three
 * names status, balance and types. fromJson matches each name against options and sends the value
 * to the string or list adapter. Unknown names are dropped. All three fields are required: an
 * explicit null stops parsing at once, and a name that never appears fails after the object
 * closes. toJson writes every field back in a fixed order.
 */
package by.zalrezo.vas.limits.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LimitsPackagesPaymentResponseJsonAdapter public constructor(moshi: Moshi) :
    JsonAdapter<LimitsPackagesPaymentResponse>() {
  /**
   * The order of these names sets the indices selectName returns, 0 for status up to 2 for types,
   * so reordering them means changing the when branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "balance", "types")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")


  private val listOfLimitPackageWithPaymentAdapter:
      JsonAdapter<List<LimitPackageWithPayment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LimitPackageWithPayment::class.java), emptySet(), "types")

  public override fun fromJson(reader: JsonReader): LimitsPackagesPaymentResponse {
    var status: String? = null
    var balance: String? = null
    var types: List<LimitPackageWithPayment>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 when the name is not
      // among them.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> balance = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("balance", "balance", reader)
        2 -> types = listOfLimitPackageWithPaymentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("types_", "types", reader)
      }
    }
    reader.endObject()
    // A field still null here never appeared in the input, because explicit nulls were already
    // rejected in the loop, so missingProperty only reports absent names.
    return LimitsPackagesPaymentResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        types = types ?: throw Util.missingProperty("types_", "types", reader)
    )
  }

  /**
   * Output order is always status, balance, types, whatever order the input had.
   */
  public override fun toJson(writer: JsonWriter, value_: LimitsPackagesPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("types")
    listOfLimitPackageWithPaymentAdapter.toJson(writer, value_.types)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the result: 21 characters of prefix, 29 of the class
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LimitsPackagesPaymentResponse").append(')') }
}
