/*
 * Reads and writes SimilarAdverts as a JSON object with the keys ads, listName and transactionId.
 * fromJson fills one local per key and builds the object once the JSON object ends. toJson writes
 * all three keys in that order. The two string fields share one nullable string adapter.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SimilarAdvertsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimilarAdverts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ads", "listName",
      "transactionId")

  private val nullableListOfAdvertAdapter: JsonAdapter<List<Advert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Advert::class.java), emptySet(),
      "adverts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "listName")

  override fun fromJson(reader: JsonReader): SimilarAdverts {
    var adverts: List<Advert>? = null
    var listName: String? = null
    var transactionId: String? = null
    reader.beginObject()
    // A missing key leaves its local null, and a repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adverts = nullableListOfAdvertAdapter.fromJson(reader)
        1 -> listName = nullableStringAdapter.fromJson(reader)
        2 -> transactionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so that the next selectName sees a name
          // rather than a leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SimilarAdverts(
        adverts = adverts,
        listName = listName,
        transactionId = transactionId
    )
  }

  override fun toJson(writer: JsonWriter, value_: SimilarAdverts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ads")
    nullableListOfAdvertAdapter.toJson(writer, value_.adverts)
    writer.name("listName")
    nullableStringAdapter.toJson(writer, value_.listName)
    writer.name("transactionId")
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }

  /**
   * Capacity 36 is 21 for the prefix, 14 for SimilarAdverts and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SimilarAdverts").append(')')
  }
}
