/*
 * Reads and writes EmailChangeVerifyResponse as a JSON object with one required email string.
 * Unknown keys are skipped. A JSON null for email throws while it is being read, and a missing
 * email throws once the object has been closed.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailChangeVerifyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailChangeVerifyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("EmailChangeVerifyResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EmailChangeVerifyResponse {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With duplicate email keys, each one is read and the last value is kept, but any null
        // among them throws.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmailChangeVerifyResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmailChangeVerifyResponse?) {
    // Writing requires a non-null response; the email string goes out through the same adapter
    // used for reading.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
