/*
 * Converts CustomTemplate to and from JSON with the keys "text" and "id". The read loop accepts
 * the keys in any order. It dispatches each one by its index in the options table (0 for text, 1
 * for id, -1 for unknown) to the String and Int adapters. The object is built only after the
 * closing brace. Writing puts text before id, the same order as the options table.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<CustomTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(CustomTemplate)"

  override fun fromJson(reader: JsonReader): CustomTemplate {
    var text: String? = null
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches names exactly, so a key such as "ID" that differs in case counts as
      // unknown and is skipped.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required. For example, {"text":"a"} fails here on the missing id.
    return CustomTemplate(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
