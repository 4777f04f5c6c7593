/*
 * Maps RaltaVioBody to and from a JSON object with a single status key. During reading, unknown
 * keys are skipped along with their values, and a null or absent status raises an error before any
 * instance exists. Writing emits only the status key.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaltaVioBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RaltaVioBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): RaltaVioBody {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status is rejected at once, separately from the missing-key
        // check after the loop.
        0 -> status = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Both the name and its value are consumed so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RaltaVioBody(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RaltaVioBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("RaltaVioBody").append(')')
  }
}
