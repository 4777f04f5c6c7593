/*
 * Reads and writes Brand as a JSON object. Each field is handled by a nullable adapter that the
 * constructor gets once from Moshi. fromJson walks the object's keys and matches each one by its
 * position in options. It then builds a Brand from the values it found. toJson writes the four
 * names in a fixed order.
 */
package by.zalrezo.re.filter.auto

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "RedundantVisibilityModifier")
public class BrandJsonAdapter(moshi: Moshi) : JsonAdapter<Brand>() {
  /**
   * The capacity 27 is "GeneratedJsonAdapter(" (21 characters) plus "Brand" (5) plus ")" (1).
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Brand").append(')') }

  /**
   * The order of these names sets indices 0 to 3 for the when branches in fromJson, so any
   * reordering must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "labels", "category",
      "models")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

  /**
   * javaObjectType asks for the boxed Long, so a null category can be held.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "category")

  /**
   * Builds the List<Model> type so Moshi supplies a list adapter that parses Model elements.
   */
  private val nullableListOfModelAdapter: JsonAdapter<List<Model>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Model::class.java), emptySet(),
      "models")

  public override fun fromJson(reader: JsonReader): Brand? {
    // A key missing from the JSON leaves its field null, so an empty object yields a Brand with
    // all fields null.
    var value: String? = null
    var label: LocalizedValue? = null
    var category: Long? = null
    var models: List<Model>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableLocalizedValueAdapter.fromJson(reader)
        2 -> category = nullableLongAdapter.fromJson(reader)
        3 -> models = nullableListOfModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets extra server fields pass without failing the
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Brand(
        value = value,
        label = label,
        category = category,
        models = models
    )
  }

  public override fun toJson(writer: JsonWriter, value: Brand?) {
    // A null Brand throws here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("labels")
    nullableLocalizedValueAdapter.toJson(writer, value.label)
    writer.name("category")
    nullableLongAdapter.toJson(writer, value.category)
    writer.name("models")
    nullableListOfModelAdapter.toJson(writer, value.models)
    writer.endObject()
  }
}
