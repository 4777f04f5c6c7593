/*
 * Parses and writes CustomTemplates, a JSON object carrying a "templates" array and an integer
 * "limit". Each array element is handed to Moshi's adapter for CustomTemplate through a
 * parameterized List type, while limit uses a plain Int adapter. Reading gathers both values into
 * nullable locals and skips unrelated keys. The object is built only after endObject, so both keys
 * must be present, but they may come in either order.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomTemplatesJsonAdapter(moshi: Moshi) : JsonAdapter<CustomTemplates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("templates", "limit")

  private val listOfCustomTemplateAdapter: JsonAdapter<List<CustomTemplate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CustomTemplate::class.java), emptySet(), "templates")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  override fun toString(): String = "GeneratedJsonAdapter(CustomTemplates)"

  override fun fromJson(reader: JsonReader): CustomTemplates {
    var templates: List<CustomTemplate>? = null
    var limit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Element failures, such as an entry missing its id, come from the CustomTemplate adapter
        // and propagate out of this parse.
        0 -> templates = listOfCustomTemplateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("templates", "templates", reader)
        1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"limit":5,"templates":[]} gives an empty list and a limit of 5. Dropping
    // "limit" makes this step fail as missing.
    return CustomTemplates(
        templates = templates ?: throw Util.missingProperty("templates", "templates", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomTemplates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output order is always templates, then limit, whatever order the input had.
    writer.name("templates")
    listOfCustomTemplateAdapter.toJson(writer, value_.templates)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.endObject()
  }
}
