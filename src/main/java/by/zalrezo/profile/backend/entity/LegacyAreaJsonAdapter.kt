/*
 * Converts LegacyArea to and from a JSON object with four string fields. fromJson accepts the keys
 * in any order, identifies each by its index in options, and skips unknown keys. Every field is
 * required: an explicit null throws at once, and a key that never appears throws after the object
 * closes. Since no field has a default, the constructor is called directly.
 */
package by.zalrezo.profile.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LegacyAreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegacyArea>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_ru",
      "name_by")

  /**
   * A single string adapter serves all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LegacyArea").append(')') }

  override fun fromJson(reader: JsonReader): LegacyArea {
    var id: String? = null
    var name: String? = null
    var nameRu: String? = null
    var nameBy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Case numbers are positions in options, so reordering that list means renumbering these
      // branches.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          nameRu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameRu", "name_ru",
              reader)
        }
        3 -> {
          nameBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameBy", "name_by",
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
    // The checks run in argument order, so if both name and name_by are missing, the error names
    // name.
    return LegacyArea(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nameRu = nameRu ?: throw Util.missingProperty("nameRu", "name_ru", reader),
        nameBy = nameBy ?: throw Util.missingProperty("nameBy", "name_by", reader)
    )
  }

  /**
   * Writes the keys in a fixed order, whatever order they had in the input.
   */
  override fun toJson(writer: JsonWriter, entity: LegacyArea?) {
    if (entity == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, entity.id)
    writer.name("name")
    stringAdapter.toJson(writer, entity.name)
    writer.name("name_ru")
    stringAdapter.toJson(writer, entity.nameRu)
    writer.name("name_by")
    stringAdapter.toJson(writer, entity.nameBy)
    writer.endObject()
  }
}
