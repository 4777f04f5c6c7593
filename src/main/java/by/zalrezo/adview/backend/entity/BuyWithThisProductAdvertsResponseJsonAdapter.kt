/*
 * Maps BuyWithThisProductAdvertsResponse to and from a JSON object with two optional keys,
 * block_labels and chips. Reading fills local variables as keys arrive, in any order, then builds
 * the response once the object closes. Delegate adapters for LocalizedValue and for a list of Chip
 * do the nested work, so each chip's required fields are checked by the Chip adapter.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuyWithThisProductAdvertsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuyWithThisProductAdvertsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("block_labels", "chips")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "blockLabels")

  private val nullableListOfChipAdapter: JsonAdapter<List<Chip>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Chip::class.java), emptySet(), "chips")

  override fun fromJson(reader: JsonReader): BuyWithThisProductAdvertsResponse {
    var blockLabels: LocalizedValue? = null
    var chips: List<Chip>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order of names in options: 0 is block_labels, 1 is chips, and -1 is any
      // other key, which is skipped with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> blockLabels = nullableLocalizedValueAdapter.fromJson(reader)
        1 -> chips = nullableListOfChipAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BuyWithThisProductAdvertsResponse(
        blockLabels = blockLabels,
        chips = chips
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuyWithThisProductAdvertsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block_labels")
    nullableLocalizedValueAdapter.toJson(writer, value_.blockLabels)
    writer.name("chips")
    nullableListOfChipAdapter.toJson(writer, value_.chips)
    writer.endObject()
  }

  /**
   * Capacity 55 is the exact length of the result: 21 characters of prefix, 33 of class name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BuyWithThisProductAdvertsResponse").append(')')
  }
}
