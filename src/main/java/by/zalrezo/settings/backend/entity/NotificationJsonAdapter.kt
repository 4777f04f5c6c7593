/*
 * Converts Notification to and from a JSON object, field by field. fromJson walks the object's
 * keys, matches each against a fixed options table by index, and stores the decoded value in a
 * nullable local. It builds the Notification only after the whole object has been read, so key
 * order in the input doesn't matter. toJson writes the five keys in a fixed order through the same
 * three delegate adapters.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {

    /**
     * Order matters: selectName returns the index of the matched key in this table, and the when
     * branches in fromJson rely on 0 for id through 4 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "is_enabled",
      "channel",
      "display_title",
      "name"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isEnabled")
    /**
     * Shared by channel, display_title and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channel")

    override fun fromJson(reader: JsonReader): Notification {
      var id: Int? = null
      var isEnabled: Boolean? = null
      var channel: String? = null
      var text: String? = null
      var name: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A JSON null for any known key throws at once rather than leaving the field unset; a
          // repeated key simply overwrites the earlier value.
          0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "is_enabled", reader)
          2 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
          3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
              "display_title", reader)
          4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Any key absent from the object leaves its local null and throws missingProperty here; for
      // example, a payload without display_title fails on text.
      return Notification(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
          channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
          text = text ?: throw Util.missingProperty("text", "display_title", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value_: Notification?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("is_enabled")
      booleanAdapter.toJson(writer, value_.isEnabled)
      writer.name("channel")
      stringAdapter.toJson(writer, value_.channel)
      writer.name("display_title")
      stringAdapter.toJson(writer, value_.text)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.endObject()
    }

    override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Notification").append(')')
    }
  }
