/*
 * Converts GeoObject.ApartmentComplex to and from a JSON object with the keys "id" and "label_ru".
 * The two delegate adapters are fetched from the given Moshi instance once, at construction.
 * fromJson matches each key against the options table by position, decodes its value with the
 * matching delegate, and skips any other key. toJson always writes both names in fixed order.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass")
class GeoObject_ApartmentComplexJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoObject.ApartmentComplex>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches 0 and 1 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label_ru")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "labelRu")

  override fun fromJson(reader: JsonReader): GeoObject.ApartmentComplex {
    var id: Int? = null
    var labelRu: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any key not in options; a key that is absent leaves its local at
      // null.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> labelRu = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON reach the constructor as null, for example {"id":5} gives
    // labelRu null.
    return GeoObject.ApartmentComplex(
        id = id,
        labelRu = labelRu
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeoObject.ApartmentComplex?) {
    if (value_ == null) {
      // Only non-null values can be written; a nullable caller must use the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("label_ru")
    nullableStringAdapter.toJson(writer, value_.labelRu)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(48) {
      append("GeneratedJsonAdapter(").append("GeoObject.ApartmentComplex").append(')')
    }
  }
}
