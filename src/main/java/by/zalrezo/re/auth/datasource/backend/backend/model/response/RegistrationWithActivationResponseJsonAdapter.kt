/*
 * Converts between RegistrationWithActivationResponse and a JSON object whose only known key,
 * activation_token, holds the token property. fromJson reads that key through the string adapter,
 * skips all other keys and then builds the response. toJson writes the same key back.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationWithActivationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationWithActivationResponse>() {
  /**
   * selectName returns 0 when the next key is activation_token and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activation_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RegistrationWithActivationResponse").append(')')
   }

  override fun fromJson(reader: JsonReader): RegistrationWithActivationResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once. If the key appears twice, the later value replaces
          // the earlier one.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "activation_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without activation_token, such as {}, throws here after the whole object has been
    // read.
    return RegistrationWithActivationResponse(
      token = token ?: throw Util.missingProperty("token", "activation_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationWithActivationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activation_token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
