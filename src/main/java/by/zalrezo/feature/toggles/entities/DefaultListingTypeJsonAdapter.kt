/*
 * Moshi adapter mapping a JSON object with the keys big, mini and vertical onto DefaultListingType
 * and back. One shared list adapter reads and writes all three keys. An absent key or an explicit
 * null leaves its field null and unknown keys are skipped, so no mask or reflective constructor is
 * needed.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DefaultListingTypeJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultListingType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("big", "mini", "vertical")

  /**
   * Boxed Long is requested because list elements are objects; a non-numeric element makes this
   * adapter throw.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "big")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DefaultListingType").append(')') }

  override fun fromJson(reader: JsonReader): DefaultListingType {
    var big: List<Long>? = null
    var mini: List<Long>? = null
    var vertical: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of names in options, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> big = nullableListOfLongAdapter.fromJson(reader)
        1 -> mini = nullableListOfLongAdapter.fromJson(reader)
        2 -> vertical = nullableListOfLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DefaultListingType(
        big = big,
        mini = mini,
        vertical = vertical
    )
  }

  /**
   * Null lists are written as JSON null or dropped, according to the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: DefaultListingType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("big")
    nullableListOfLongAdapter.toJson(writer, value.big)
    writer.name("mini")
    nullableListOfLongAdapter.toJson(writer, value.mini)
    writer.name("vertical")
    nullableListOfLongAdapter.toJson(writer, value.vertical)
    writer.endObject()
  }
}
