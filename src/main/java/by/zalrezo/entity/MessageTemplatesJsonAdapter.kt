/*
 * Reads and writes MessageTemplates as a JSON object whose single "templates" key holds an array.
 * The array goes through a list adapter built from Moshi with Types.newParameterizedType, so each
 * element is handled by whatever adapter Moshi holds for MessageTemplate. Any other key is
 * skipped, name and value.
 */
package by.zalrezo.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageTemplatesJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTemplates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("templates")

  private val listOfMessageTemplateAdapter: JsonAdapter<List<MessageTemplate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageTemplate::class.java),
      emptySet(), "templates")

  override fun toString(): String = "GeneratedJsonAdapter(MessageTemplates)"

  override fun fromJson(reader: JsonReader): MessageTemplates {
    var templates: List<MessageTemplate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for the array is rejected here. An empty array [] is accepted and
        // yields an empty list.
        0 -> templates = listOfMessageTemplateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("templates", "templates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "templates" never appeared, as in {}, construction fails here with a missing-property
    // error.
    return MessageTemplates(
        templates = templates ?: throw Util.missingProperty("templates", "templates", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageTemplates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templates")
    listOfMessageTemplateAdapter.toJson(writer, value_.templates)
    writer.endObject()
  }
}
