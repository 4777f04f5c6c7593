/*
 * Converts LegacyRegion to and from a JSON object holding three strings and a municipalities
 * array. fromJson matches keys through options, skips unknown ones, and hands the array to a list
 * adapter that Moshi builds from LegacyArea's adapter for each element. All four fields are
 * required and must not be null. toJson writes the same keys in a fixed order.
 */
package by.zalrezo.profile.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LegacyRegionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegacyRegion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name_ru", "name_by",
      "municipalities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from the parameterized type List<LegacyArea>, so parsing each element, and any error it
   * raises, comes from LegacyArea's own adapter.
   */
  private val listOfLegacyAreaAdapter: JsonAdapter<List<LegacyArea>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegacyArea::class.java),
      emptySet(), "municipalities")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LegacyRegion").append(')') }

  override fun fromJson(reader: JsonReader): LegacyRegion {
    var id: String? = null
    var nameRu: String? = null
    var nameBy: String? = null
    var municipalities: List<LegacyArea>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          nameRu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameRu", "name_ru",
              reader)
        }
        2 -> {
          nameBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameBy", "name_by",
              reader)
        }
        3 -> {
          // An empty array is accepted as an empty list; only a JSON null throws here.
          municipalities = listOfLegacyAreaAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("municipalities", "municipalities", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so an absent field is detected only after
    // the whole object has been consumed.
    reader.endObject()
    return LegacyRegion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nameRu = nameRu ?: throw Util.missingProperty("nameRu", "name_ru", reader),
        nameBy = nameBy ?: throw Util.missingProperty("nameBy", "name_by", reader),
        municipalities = municipalities ?:
            throw Util.missingProperty("municipalities", "municipalities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, entity: LegacyRegion?) {
    if (entity == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, entity.id)
    writer.name("name_ru")
    stringAdapter.toJson(writer, entity.nameRu)
    writer.name("name_by")
    stringAdapter.toJson(writer, entity.nameBy)
    writer.name("municipalities")
    // Each area is written through the list adapter, which produces a nested array of area
    // objects.
    listOfLegacyAreaAdapter.toJson(writer, entity.municipalities)
    writer.endObject()
  }
}
