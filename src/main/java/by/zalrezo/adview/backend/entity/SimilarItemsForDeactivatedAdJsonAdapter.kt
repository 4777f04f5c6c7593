/*
 * Reads and writes SimilarItemsForDeactivatedAd as a JSON object with ads and labels keys. The
 * list goes through a List<Advert> adapter and labels through Moshi's Labels adapter. Both fields
 * are nullable, so no presence mask or defaults constructor is needed.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SimilarItemsForDeactivatedAdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimilarItemsForDeactivatedAd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ads", "labels")

  private val nullableListOfAdvertAdapter: JsonAdapter<List<Advert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Advert::class.java), emptySet(),
      "similarAds")

  private val nullableLabelsAdapter: JsonAdapter<Labels?> = moshi.adapter(Labels::class.java,
      emptySet(), "labels")

  override fun fromJson(reader: JsonReader): SimilarItemsForDeactivatedAd {
    var similarAds: List<Advert>? = null
    var labels: Labels? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for ads, 1 for labels) or -1 for any
      // other key. Absent keys stay null.
      when (reader.selectName(options)) {
        0 -> similarAds = nullableListOfAdvertAdapter.fromJson(reader)
        1 -> labels = nullableLabelsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SimilarItemsForDeactivatedAd(
        similarAds = similarAds,
        labels = labels
    )
  }

  override fun toJson(writer: JsonWriter, value_: SimilarItemsForDeactivatedAd?) {
    // Only a null root value throws; the fields themselves may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ads")
    nullableListOfAdvertAdapter.toJson(writer, value_.similarAds)
    writer.name("labels")
    nullableLabelsAdapter.toJson(writer, value_.labels)
    writer.endObject()
  }

  /**
   * Capacity 50 is 21 for the prefix, 28 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("SimilarItemsForDeactivatedAd").append(')')
  }
}
