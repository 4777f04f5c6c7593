/*
 * Converts a BookingSuggest to and from a JSON object with "title" and "query" string keys.
 * Unknown keys are skipped. A key holding null, or a key that is absent, raises a Moshi exception
 * naming that property. Neither field has a default, so fromJson calls the constructor directly,
 * and no mask or reflection is needed.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED JSON adapter
 * for @see [BookingSuggest]
 */
class BookingSuggestJsonAdapter(moshi: Moshi) : JsonAdapter<BookingSuggest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "query")

  /**
   * One String adapter is shared by both fields; "title" is only the name used in its error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): BookingSuggest {
    var title: String? = null
    var query: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once with unexpectedNull, before any later keys are read.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
      }
    }
    reader.endObject()
    // A key that never appeared is reported only after the whole object has been consumed.
    return BookingSuggest(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        query = query ?: throw Util.missingProperty("query", "query", reader)
    )
  }

  /**
   * A null value is rejected; nullable values must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BookingSuggest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BookingSuggest)"
}
