/*
 * Reads and writes GetPresencePayload as a JSON object with the single required string key uid,
 * held in the property id. Unknown keys are skipped on read.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPresencePayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPresencePayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Capacity 40 equals 21 + 18 + 1, the length of the built string.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetPresencePayload").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPresencePayload {
    reader.beginObject()
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A uid that is present but null throws here at once, whereas an absent uid is only
        // detected after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required check, so the reader has consumed the whole object even
    // when missingProperty then throws.
    reader.endObject()
    return GetPresencePayload(
        id = id ?: throw Util.missingProperty("id", "uid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPresencePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
