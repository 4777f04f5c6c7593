/*
 * Converts a Range to and from a JSON object with optional "from" and "to" numbers. Unlike the
 * other adapters here, nothing is required: a missing key, a null value or an empty object all
 * produce a Range with null bounds. Unknown keys are skipped.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED JSON adapter
 * for @see [Range]
 */
class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * javaObjectType requests the boxed Float, so the adapter can accept and return null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "from")

  override fun fromJson(reader: JsonReader): Range {
    var from: Float? = null
    var to: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, and a null value simply stores null.
        0 -> from = nullableFloatAdapter.fromJson(reader)
        1 -> to = nullableFloatAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Range(
        from = from,
        to = to
    )
  }

  override fun toJson(writer: JsonWriter, value_: Range?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    // Writing a null bound goes through the same nullable adapter, so it reads back as null.
    nullableFloatAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableFloatAdapter.toJson(writer, value_.to)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Range)"
}
