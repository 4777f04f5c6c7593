/*
 * Converts MessageTemplate to and from a JSON object with keys "id" and "text". Moshi uses it
 * because the model class has @JsonClass(generateAdapter = true). Reading walks the object once
 * and matches each key against a fixed options table. Values are handed to Int and String adapters
 * taken from the Moshi instance and kept in nullable locals until the object closes, so key order
 * does not matter. Writing emits id, then text.
 */
package by.zalrezo.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(MessageTemplate)"

  override fun fromJson(reader: JsonReader): MessageTemplate {
    var id: Int? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. A null result is rejected at once with an
        // error naming the key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object is reported as a missing property. For example, {"id":3} fails
    // here on text.
    return MessageTemplate(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
