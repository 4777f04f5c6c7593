/*
 * Reads and writes Query as a JSON object with one field. Unlike the other adapters for these
 * entities, it requires query to be present and non-null, and throws a JsonDataException
 * otherwise.
 */
package by.zalrezo.saved.search.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "SpellCheckingInspection")
class QueryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Query>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "query")

  override fun fromJson(reader: JsonReader): Query {
    var query: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, before the rest of the object is read.
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Query(
        query = query ?: throw Util.missingProperty("query", "query", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Query?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Query").append(')')
    }
}
