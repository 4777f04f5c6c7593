/*
 * Converts SavedSearch to and from a JSON object by handing each field to an adapter that the
 * Moshi instance supplies at construction. The LocalizedValue and ZonedDateTime adapters must
 * therefore be available from that instance when this class is built. Reading accepts the fields
 * in any order and leaves absent ones null. Writing emits all five keys in a fixed order.
 */
package by.zalrezo.saved.search.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

@Suppress("unused", "SpellCheckingInspection")
class SavedSearchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavedSearch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "auto_names", "query",
      "counters", "created_at")

  /**
   * This adapter is shared by id and query. The last argument only names the property in lookup
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter<LocalizedValue?>(LocalizedValue::class.java, emptySet(), "label")

  private val nullableCountersAdapter: JsonAdapter<Counters?> =
      moshi.adapter<Counters?>(Counters::class.java, emptySet(), "counters")

  /**
   * Moshi has no built-in ZonedDateTime support, so this lookup fails unless an adapter for that
   * type was added to the Moshi instance.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

  override fun fromJson(reader: JsonReader): SavedSearch {
    var id: String? = null
    var label: LocalizedValue? = null
    var query: String? = null
    var counters: Counters? = null
    var createdAt: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // The JSON key auto_names is matched at index 1 and stored in label.
        1 -> label = nullableLocalizedValueAdapter.fromJson(reader)
        2 -> query = nullableStringAdapter.fromJson(reader)
        3 -> counters = nullableCountersAdapter.fromJson(reader)
        4 -> createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SavedSearch(
        id = id,
        label = label,
        query = query,
        counters = counters,
        createdAt = createdAt
    )
  }

  override fun toJson(writer: JsonWriter, value: SavedSearch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    // Written under auto_names so that fromJson can read the output back.
    writer.name("auto_names")
    nullableLocalizedValueAdapter.toJson(writer, value.label)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value.query)
    writer.name("counters")
    nullableCountersAdapter.toJson(writer, value.counters)
    writer.name("created_at")
    nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SavedSearch").append(')')
    }
}
