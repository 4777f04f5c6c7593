/*
 * Converts Suggest to and from a JSON object with keys url, text and path. fromJson collects the
 * three values in one pass and checks url and text only after the object closes, so a missing
 * required key fails once the whole object is consumed. path stays null when it is absent or null.
 * toJson writes all three keys in the same order.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SuggestJsonAdapter : JsonAdapter<Suggest> {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "text", "path")

  private val stringAdapter: JsonAdapter<String>

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

  public constructor(moshi: Moshi) {
    // The same string adapter reads and writes both url and text.
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "url")

    this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "path")
  }

  override public fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Suggest").append(')') }

  override public fun fromJson(reader: JsonReader): Suggest {
    var url: String? = null
    var text: String? = null
    var path: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = this.stringAdapter.fromJson(reader)
          // An explicit JSON null for url fails here with unexpectedNull; an absent url fails
          // later with missingProperty.
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
        1 -> {
          text = this.stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        2 -> {
          // No null check: path accepts both a JSON null and a list, and a missing key leaves it
          // null.
          path = this.nullableListOfStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: {"text":"a"} reaches this point with url still null, so missingProperty names url
    // and no Suggest is built.
    return Suggest(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        path = path
    )
  }

  override public fun toJson(writer: JsonWriter, value_: Suggest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.name("text")
    this.stringAdapter.toJson(writer, value_.text)
    writer.name("path")
    this.nullableListOfStringAdapter.toJson(writer, value_.path)
    writer.endObject()
  }
}
