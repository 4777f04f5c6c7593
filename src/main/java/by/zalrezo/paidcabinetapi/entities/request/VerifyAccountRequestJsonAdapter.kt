/*
 * Converts VerifyAccountRequest to and from JSON in the same way as the registration adapter, but
 * over three keys. Only vat_number is required, while both bank keys accept either null or
 * absence. Unknown keys are skipped, and toJson writes the keys in options order.
 */
package by.zalrezo.paidcabinetapi.entities.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyAccountRequest>() {
  /**
   * The indexes are 0 for vat_number, 1 for bank_account and 2 for bank_name, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vat_number", "bank_account",
      "bank_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "vat")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bankAccount")

  override fun fromJson(reader: JsonReader): VerifyAccountRequest {
    var vat: String? = null
    var bankAccount: String? = null
    var bankName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null vat_number fails immediately, while a missing one fails only after endObject, in
        // the constructor call.
        0 -> vat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat_number",
            reader)
        // An absent key and an explicit null both leave the bank fields null, so the built request
        // cannot tell the two cases apart.
        1 -> bankAccount = nullableStringAdapter.fromJson(reader)
        2 -> bankName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyAccountRequest(
        vat = vat ?: throw Util.missingProperty("vat", "vat_number", reader), 
        bankAccount = bankAccount, 
        bankName = bankName
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyAccountRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vat_number")
    stringAdapter.toJson(writer, value.vat)
    writer.name("bank_account")
    nullableStringAdapter.toJson(writer, value.bankAccount)
    writer.name("bank_name")
    nullableStringAdapter.toJson(writer, value.bankName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "VerifyAccountRequest" + ")"
}
