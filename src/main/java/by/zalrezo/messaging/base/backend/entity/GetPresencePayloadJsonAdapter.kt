/*
 * Reads and writes GetPresencePayload as a JSON object whose one required key, uid, maps to the id
 * property. Parsing matches names against a one-entry options table and skips any other key.
 * Writing emits only uid.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPresencePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<GetPresencePayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetPresencePayload").append(')') }

  public override fun fromJson(reader: JsonReader): GetPresencePayload {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for uid throws here instead of leaving id unset.
        0 -> {
          // id
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If uid never appeared, id is still null here and construction fails with a missing-property
    // error, so {"x":1} throws.
    return GetPresencePayload(
        id = id ?: throw Util.missingProperty("id", "uid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetPresencePayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
