/*
 * Converts RatingString objects to and from JSON objects with the keys "id" and "title", where
 * "title" carries the text property. Reading passes each value through Moshi's Int and String
 * adapters, and writing emits both keys in a fixed order.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class RatingStringJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RatingString>() {
  /**
   * The order here sets the indices: selectName returns 0 for "id", 1 for "title" and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): RatingString {
    var id__: Int? = null
    var text_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins. A JSON null throws at once rather than
      // waiting for the missing-key check.
      when (reader.selectName(options)) {
        0 -> id__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is only detected here, after the whole object has been read.
    return RatingString(
    id = id__ ?: throw Util.missingProperty("id", "id", reader),
    text = text_ ?: throw Util.missingProperty("text", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RatingString?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * A capacity of 34 is the exact length of the result: 21 characters for the prefix, 12 for
   * RatingString and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RatingString").append(')')
    }
}
