/*
 * Converts GetConversationsPayload to and from a JSON object with two required integer keys, limit
 * and offset. fromJson matches each name against the options table, reads known values with one
 * shared Int adapter and skips any other key. toJson writes both keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetConversationsPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetConversationsPayload>() {
  /**
   * The order of names here sets what selectName returns: 0 means limit and 1 means offset.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "limit")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetConversationsPayload").append(')') }

  public override fun fromJson(reader: JsonReader): GetConversationsPayload {
    var limit: Int? = null
    var offset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // limit
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
        }
        1 -> {
          // offset
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must be present. A missing key throws only after the whole object has been read,
    // and a repeated key keeps its last value.
    return GetConversationsPayload(
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetConversationsPayload?): Unit {
    // A null payload is refused instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }
}
