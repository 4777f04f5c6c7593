/*
 * Moshi adapter for DeactivationDisclaimerConfig.Item that reads and writes its five keys. Every
 * field is nullable and has no default, so fromJson needs no mask. Each local starts as null and
 * is filled as its key appears, while unknown keys are skipped. Nested values go through adapters
 * taken from the supplied Moshi instance, and one LocalizedValue adapter is shared by three
 * fields.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeactivationDisclaimerConfig_ItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeactivationDisclaimerConfig.Item>() {
  /**
   * The order of these names fixes the indexes 0 to 4 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group", "description",
      "sub_description", "subtitle", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "group")

  private val nullableListOfLocalizedValueAdapter: JsonAdapter<List<LocalizedValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalizedValue::class.java),
      emptySet(), "description")

  /**
   * Shared by sub_description, subtitle and title, so all three are read with the same rules.
   */
  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "subDescription")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DeactivationDisclaimerConfig.Item").append(')') }

  override fun fromJson(reader: JsonReader): DeactivationDisclaimerConfig.Item {
    var group: String? = null
    var description: List<LocalizedValue>? = null
    var subDescription: LocalizedValue? = null
    var subtitle: LocalizedValue? = null
    var title: LocalizedValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> group = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableListOfLocalizedValueAdapter.fromJson(reader)
        2 -> subDescription = nullableLocalizedValueAdapter.fromJson(reader)
        3 -> subtitle = nullableLocalizedValueAdapter.fromJson(reader)
        4 -> title = nullableLocalizedValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit JSON null both yield a null field.
    return DeactivationDisclaimerConfig.Item(
        group = group,
        description = description,
        subDescription = subDescription,
        subtitle = subtitle,
        title = title
    )
  }

  /**
   * Writes all five keys in a fixed order. Null fields become JSON null or are dropped, depending
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: DeactivationDisclaimerConfig.Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.group)
    writer.name("description")
    nullableListOfLocalizedValueAdapter.toJson(writer, value.description)
    writer.name("sub_description")
    nullableLocalizedValueAdapter.toJson(writer, value.subDescription)
    writer.name("subtitle")
    nullableLocalizedValueAdapter.toJson(writer, value.subtitle)
    writer.name("title")
    nullableLocalizedValueAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
