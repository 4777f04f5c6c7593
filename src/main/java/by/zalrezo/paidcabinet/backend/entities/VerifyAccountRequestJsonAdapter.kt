/*
 * Reads and writes VerifyAccountRequest as a JSON object with the keys vat_number, bank_account
 * and bank_name. fromJson stores each value in a nullable local according to its option index and
 * skips unknown keys. It constructs the object only after the object closes, and throws if any key
 * was absent. toJson writes the three keys in the same order through one shared String adapter.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyAccountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyAccountRequest>() {
  /**
   * The index of each name must match its when branch: 0 is vat, 1 is bankAccount and 2 is
   * bankName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vat_number", "bank_account",
      "bank_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vat")

  /**
   * The capacity of 42 is the exact length of "GeneratedJsonAdapter(VerifyAccountRequest)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VerifyAccountRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerifyAccountRequest {
    var vat: String? = null
    var bankAccount: String? = null
    var bankName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, and a key that never appears throws at construction
        // instead.
        0 -> vat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat_number",
            reader)
        1 -> bankAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccount",
            "bank_account", reader)
        2 -> bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
            "bank_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"vat_number":"x","bank_account":"y"} reaches this point with bankName null and
    // fails with missingProperty.
    return VerifyAccountRequest(
        vat = vat ?: throw Util.missingProperty("vat", "vat_number", reader),
        bankAccount = bankAccount ?: throw Util.missingProperty("bankAccount", "bank_account",
            reader),
        bankName = bankName ?: throw Util.missingProperty("bankName", "bank_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vat_number")
    stringAdapter.toJson(writer, value_.vat)
    writer.name("bank_account")
    stringAdapter.toJson(writer, value_.bankAccount)
    writer.name("bank_name")
    stringAdapter.toJson(writer, value_.bankName)
    writer.endObject()
  }
}
