/*
 * Reads and writes Pagination as a JSON object whose one known key, pages, holds a list decoded by
 * an adapter Moshi supplies for List<Page>. fromJson requires the key to be present and non-null,
 * skips every other key, and toJson writes the list back under the same name.
 */
package by.zalrezo.search.backend.entity.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pages")

  private val listOfPageAdapter: JsonAdapter<List<Page>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Page::class.java), emptySet(),
      "pages")

  public override fun fromJson(reader: JsonReader): Pagination {
    var pages: List<Page>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for pages fails here, before the rest of the object is read.
          pages = listOfPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If pages never appeared, the object is rejected only after endObject; input with unknown
    // keys alone, such as {"x":1}, ends up here.
    return Pagination(
        pages = pages ?: throw Util.missingProperty("pages", "pages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pages")
    listOfPageAdapter.toJson(writer, value_.pages)
    writer.endObject()
  }

  /**
   * The capacity 32 equals the length of GeneratedJsonAdapter(Pagination): 21 + 10 + 1.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Pagination").append(')') }
}
