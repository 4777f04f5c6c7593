/*
 * Reads and writes an Icon as a JSON object whose id, width and height keys are all required. Each
 * value is decoded as it is met, and the object is built only after the reader closes it. A JSON
 * null fails on the spot, and a key absent from the whole object fails at the end; both cases
 * throw a JsonDataException.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IconJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Icon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "width", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * A single Int adapter serves both width and height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Icon").append(')')
  }

  override fun fromJson(reader: JsonReader): Icon {
    // The locals start as null, so after the loop a null can only mean the key never appeared;
    // explicit JSON nulls are already caught inside the loop.
    var id: String? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws immediately, so {"id":null} fails here rather
        // than after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
      }
    }
    reader.endObject()
    // Any key still unset once the object closes throws, so {"id":"a","width":24} fails on height.
    // If a key repeats, the last value is kept.
    return Icon(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Icon?) {
    // A null value is rejected; a nullable Icon needs the adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
