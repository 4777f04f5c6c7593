/*
 * Converts AdvertsCountAdapter to and from a JSON object that holds one field, count. fromJson
 * matches field names against a prebuilt options table and passes the value to a primitive-long
 * adapter taken from the Moshi instance. toJson writes the same one-field shape.
 */
package by.zalrezo.re.filter.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertsCountAdapterJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertsCountAdapter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "count")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("AdvertsCountAdapter").append(')')
  }

  override fun fromJson(reader: JsonReader): AdvertsCountAdapter {
    var count: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for count throws here rather than being stored, because the property is
        // non-nullable.
        0 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object never contained count, for example {}, construction fails with a
    // missing-property error.
    return AdvertsCountAdapter(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdvertsCountAdapter?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    longAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
