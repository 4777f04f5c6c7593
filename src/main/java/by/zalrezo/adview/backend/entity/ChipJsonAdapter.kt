/*
 * Converts Chip to and from a JSON object with four keys: id, category_id, labels and items_ids.
 * Reading collects each value into a nullable local, then builds the Chip after the object ends,
 * so keys may come in any order and unknown keys are ignored. Every field is required: a JSON null
 * fails as soon as its value is read, and an absent key fails when the Chip is built.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChipJsonAdapter(moshi: Moshi) : JsonAdapter<Chip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "category_id",
      "labels", "items_ids")

  /**
   * One String adapter serves both id and category_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "labels")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "itemsIds")

  override fun fromJson(reader: JsonReader): Chip {
    var id: String? = null
    var categoryId: String? = null
    var labels: LocalizedValue? = null
    var itemsIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 3 follow the order of names in options; -1 marks a key outside it, skipped
      // together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "category_id", reader)
        2 -> labels = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels", "labels",
            reader)
        // An empty items_ids array is accepted and yields an empty list; only null is rejected.
        3 -> itemsIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsIds",
            "items_ids", reader)
      }
    }
    reader.endObject()
    return Chip(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
        labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
        itemsIds = itemsIds ?: throw Util.missingProperty("itemsIds", "items_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Chip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("labels")
    localizedValueAdapter.toJson(writer, value_.labels)
    writer.name("items_ids")
    listOfStringAdapter.toJson(writer, value_.itemsIds)
    writer.endObject()
  }

  /**
   * Capacity 26 matches the result: 21 characters of prefix, 4 of Chip and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Chip").append(')')
  }
}
