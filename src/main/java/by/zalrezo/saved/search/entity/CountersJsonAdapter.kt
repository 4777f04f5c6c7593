/*
 * Turns Counters into a JSON object and back, using one nullable Int adapter for both fields.
 * Reading makes a single pass over the object's names and matches each one by its position in the
 * options table. Writing always emits both names, even when a value is null.
 */
package by.zalrezo.saved.search.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "SpellCheckingInspection")
class CountersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Counters>() {
  /**
   * The index order here must match the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "new")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "total")

  override fun fromJson(reader: JsonReader): Counters {
    var total: Int? = null
    var new: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A field that is absent from the JSON leaves its value null, so neither field is
        // required.
        0 -> total = nullableIntAdapter.fromJson(reader)
        1 -> new = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Counters(
        total = total,
        new = new
    )
  }

  override fun toJson(writer: JsonWriter, value: Counters?) {
    if (value == null) {
      // A null Counters is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    nullableIntAdapter.toJson(writer, value.total)
    writer.name("new")
    nullableIntAdapter.toJson(writer, value.new)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Counters").append(')')
    }
}
