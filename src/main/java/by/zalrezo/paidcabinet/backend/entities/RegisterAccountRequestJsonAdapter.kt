/*
 * Converts RegisterAccountRequest to and from a JSON object with Moshi, mapping snake_case keys
 * such as "vat_number" to Kotlin properties. fromJson matches each key against options by index
 * and stores its value in a nullable local. It builds the object only after the object closes, and
 * throws if any of the eight fields was absent. toJson writes the same eight keys in a fixed
 * order. Both directions share the Long and String adapters that the Moshi instance supplies at
 * construction.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegisterAccountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterAccountRequest>() {
  /**
   * selectName returns the position in this list, so this order must match the when branches: for
   * example, "bank_name" is index 5 and is stored in bankName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "vat_number",
      "name", "address", "bank_account", "bank_name", "email", "phone")

  /**
   * The only Long field, account_id, is read and written through this adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "accountId")

  /**
   * One String adapter serves all seven string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vat")

  /**
   * The capacity of 44 is the exact length of "GeneratedJsonAdapter(RegisterAccountRequest)": 21 +
   * 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RegisterAccountRequest").append(')') }

  override fun fromJson(reader: JsonReader): RegisterAccountRequest {
    // Each local stays null until its key is seen, which lets the constructor call detect missing
    // keys; a repeated key overwrites the earlier value.
    var accountId: Long? = null
    var vat: String? = null
    var name: String? = null
    var address: String? = null
    var bankAccount: String? = null
    var bankName: String? = null
    var email: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once here, while an absent key only fails later at
        // construction.
        0 -> accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "account_id", reader)
        1 -> vat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat_number",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        4 -> bankAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccount",
            "bank_account", reader)
        5 -> bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
            "bank_name", reader)
        6 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        7 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before construction, so the reader is left just past this
    // object.
    reader.endObject()
    // Any key never seen throws missingProperty with both the Kotlin and JSON names, for example a
    // body without "phone".
    return RegisterAccountRequest(
        accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
        vat = vat ?: throw Util.missingProperty("vat", "vat_number", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        bankAccount = bankAccount ?: throw Util.missingProperty("bankAccount", "bank_account",
            reader),
        bankName = bankName ?: throw Util.missingProperty("bankName", "bank_name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key names match options, so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("account_id")
    longAdapter.toJson(writer, value_.accountId)
    writer.name("vat_number")
    stringAdapter.toJson(writer, value_.vat)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("bank_account")
    stringAdapter.toJson(writer, value_.bankAccount)
    writer.name("bank_name")
    stringAdapter.toJson(writer, value_.bankName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
