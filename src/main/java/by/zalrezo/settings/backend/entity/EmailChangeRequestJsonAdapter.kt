/*
 * Reads and writes EmailChangeRequest as a JSON object whose current_email and email keys are both
 * required strings. One string adapter from Moshi serves both fields. Parsing rejects a JSON null
 * as soon as it is read, and it rejects a missing key only after the object closes.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailChangeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailChangeRequest>() {
  /**
   * Index 0 maps to currentEmail and index 1 to newEmail, so the JSON name email belongs to the
   * new address.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_email", "email")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currentEmail")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("EmailChangeRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EmailChangeRequest {
    var currentEmail: String? = null
    var newEmail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentEmail",
            "current_email", reader)
        1 -> newEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newEmail",
            "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked with current_email first, so an empty object {} reports
    // current_email as the missing property.
    return EmailChangeRequest(
        currentEmail = currentEmail ?: throw Util.missingProperty("currentEmail", "current_email",
            reader),
        newEmail = newEmail ?: throw Util.missingProperty("newEmail", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmailChangeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_email")
    stringAdapter.toJson(writer, value_.currentEmail)
    writer.name("email")
    stringAdapter.toJson(writer, value_.newEmail)
    writer.endObject()
  }
}
