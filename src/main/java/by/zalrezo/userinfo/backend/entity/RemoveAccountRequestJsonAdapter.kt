/*
 * Converts RemoveAccountRequest to and from JSON with "password" and "session" keys, both required
 * and non-null. Both fields share one String adapter. Because neither field has a default, reading
 * needs no bit mask or reflection and calls the constructor directly after checking both values.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveAccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password", "session")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "password")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemoveAccountRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RemoveAccountRequest {
    var password: String? = null
    var session: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once and names the property, rather than being treated as
        // absent.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        1 -> session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "session", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields never fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object fails here, only after the whole object has been consumed. If
    // a key repeats, its last value wins.
    return RemoveAccountRequest(
        password = password ?: throw Util.missingProperty("password", "password", reader),
        session = session ?: throw Util.missingProperty("session", "session", reader)
    )
  }

  /**
   * Both fields are always written, in the order password then session.
   */
  override fun toJson(writer: JsonWriter, value_: RemoveAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("session")
    stringAdapter.toJson(writer, value_.session)
    writer.endObject()
  }
}
