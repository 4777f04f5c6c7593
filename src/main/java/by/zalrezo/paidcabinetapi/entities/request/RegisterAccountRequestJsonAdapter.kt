/*
 * Converts RegisterAccountRequest to and from JSON, mapping each property to its snake_case key.
 * While fromJson walks the object, it collects fields into nullable locals and builds the request
 * only at the end, so required fields are checked after the whole object has been read. toJson
 * writes all seven keys in a fixed order.
 */
package by.zalrezo.paidcabinetapi.entities.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterAccountRequest>() {
  /**
   * The key order here fixes the index that selectName returns: vat_number is 0 and phone is 6.
   * The when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vat_number", "name", "address",
      "bank_account", "bank_name", "email", "phone")

  /**
   * One shared adapter reads and writes all five required fields. "vat" is only the label Moshi
   * uses when it reports a failed adapter lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "vat")

  /**
   * Used for both bank fields, so a JSON null is read back as a Kotlin null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bankAccount")

  override fun fromJson(reader: JsonReader): RegisterAccountRequest {
    var vat: String? = null
    var name: String? = null
    var address: String? = null
    var bankAccount: String? = null
    var bankName: String? = null
    var email: String? = null
    var phone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present with a null value fails at once through unexpectedNull. A repeated
      // key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> vat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat_number",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        3 -> bankAccount = nullableStringAdapter.fromJson(reader)
        4 -> bankName = nullableStringAdapter.fromJson(reader)
        5 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        6 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An index of -1 means the key matched none of the options. The whole value is skipped,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null and throws missingProperty here.
    // For example, a body without phone fails even if every other key was valid.
    return RegisterAccountRequest(
        vat = vat ?: throw Util.missingProperty("vat", "vat_number", reader), 
        name = name ?: throw Util.missingProperty("name", "name", reader), 
        address = address ?: throw Util.missingProperty("address", "address", reader), 
        bankAccount = bankAccount, 
        bankName = bankName, 
        email = email ?: throw Util.missingProperty("email", "email", reader), 
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterAccountRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vat_number")
    stringAdapter.toJson(writer, value.vat)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("bank_account")
    // A null bank field is passed to the writer as a JSON null. Whether that pair appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.bankAccount)
    writer.name("bank_name")
    nullableStringAdapter.toJson(writer, value.bankName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterAccountRequest" + ")"
}
