package by.zalrezo.vas.limits.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.adapter.c_2

class LimitsPackagesPaymentResponseJsonAdapter public constructor(moshi: Moshi) :
    JsonAdapter<LimitsPackagesPaymentResponse>() {
  /**
   * Option indexes 0, 1 and 2 must stay in this order, because the when branches below match on
   * these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "balance", "types")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")


  private val listOfLimitPackageWithPaymentAdapter:
      JsonAdapter<List<LimitPackageWithPayment>> =
      moshi.adapter(Types.j(List::class.java, LimitPackageWithPayment::class.java), emptySet(), "types")

  public override fun fromJson(reader: JsonReader): LimitsPackagesPaymentResponse {
    var status: String? = null
    var balance: String? = null
    var types: List<LimitPackageWithPayment>? = null

    reader.o()
    while (reader.w()) {
      when (reader.X(options)) {
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.f0()
          reader.g0()
        }
        // An explicit JSON null for a required field fails at once, instead of being treated as
        // absent.
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw c_2.w("status", "status", reader)
        1 -> balance = stringAdapter.fromJson(reader)
            ?: throw c_2.w("balance", "balance", reader)
        2 -> types = listOfLimitPackageWithPaymentAdapter.fromJson(reader)
            ?: throw c_2.w("types_", "types", reader)
      }
    }
    reader.r()
    // A field missing from the object fails only after the whole object has been read, naming both
    // the property and the JSON key.
    return LimitsPackagesPaymentResponse(
        status = status ?: throw c_2.o("status", "status", reader),
        balance = balance ?: throw c_2.o("balance", "balance", reader),
        types = types ?: throw c_2.o("types_", "types", reader)
    )
  }

  /**
   * Null cannot be written here, so callers that need null output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: LimitsPackagesPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.p()
    writer.N("status")
    stringAdapter.toJson(writer, value_.status)
    writer.N("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.N("types")
    listOfLimitPackageWithPaymentAdapter.toJson(writer, value_.types)
    writer.x()
  }

  /**
   * The capacity of 51 is the exact length of the finished string.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LimitsPackagesPaymentResponse").append(')') }
}
