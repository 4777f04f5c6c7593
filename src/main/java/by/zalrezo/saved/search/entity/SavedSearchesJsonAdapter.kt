/*
 * Reads and writes one page of saved searches as a JSON object with items and cursor keys. The
 * items list is decoded by a list adapter built from a parameterized List<SavedSearch> type, which
 * decodes each element through the Moshi instance's SavedSearch adapter. Neither key is required,
 * and an absent key yields null rather than an empty list.
 */
package by.zalrezo.saved.search.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "SpellCheckingInspection")
class SavedSearchesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavedSearches>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "cursor")

  /**
   * The parameterized type carries the element type, which a raw List class would lose.
   */
  private val nullableListOfSavedSearchAdapter: JsonAdapter<List<SavedSearch>?> =
      moshi.adapter<List<SavedSearch>?>(Types.newParameterizedType(List::class.java,
      SavedSearch::class.java), emptySet(), "savedSearches")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "cursor")

  override fun fromJson(reader: JsonReader): SavedSearches {
    var savedSearches: List<SavedSearch>? = null
    var cursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> savedSearches = nullableListOfSavedSearchAdapter.fromJson(reader)
        // For example, {"items":[]} with no cursor yields an empty list and a null cursor.
        1 -> cursor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SavedSearches(
        savedSearches = savedSearches,
        cursor = cursor
    )
  }

  override fun toJson(writer: JsonWriter, value: SavedSearches?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfSavedSearchAdapter.toJson(writer, value.savedSearches)
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value.cursor)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SavedSearches").append(')')
    }
}
