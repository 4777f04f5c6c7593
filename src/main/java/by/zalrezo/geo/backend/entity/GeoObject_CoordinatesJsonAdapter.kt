/*
 * Converts GeoObject.Coordinates to and from a JSON object with the keys "point" and "bounded_by".
 * Both keys hold arrays of numbers, so one list adapter from Moshi decodes and encodes both.
 * fromJson dispatches on the key's index in options, skips unknown keys and leaves missing ones
 * null. toJson writes both names in a fixed order.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass")
class GeoObject_CoordinatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoObject.Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("point", "bounded_by")

  /**
   * This adapter is shared by both fields because both have the type List<Double>?.
   */
  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter<List<Double>?>(Types.newParameterizedType(List::class.java,
      Double::class.javaObjectType), emptySet(), "point")

  override fun fromJson(reader: JsonReader): GeoObject.Coordinates {
    var point: List<Double>? = null
    var boundedby: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "point" and 1 is "bounded_by", following the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> point = nullableListOfDoubleAdapter.fromJson(reader)
        1 -> boundedby = nullableListOfDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key yields null; {"point":[1.0,2.0]} gives boundedby null.
    return GeoObject.Coordinates(
        point = point,
        boundedby = boundedby
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeoObject.Coordinates?) {
    // Null values are refused here; wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point")
    nullableListOfDoubleAdapter.toJson(writer, value_.point)
    writer.name("bounded_by")
    nullableListOfDoubleAdapter.toJson(writer, value_.boundedby)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(43) {
      append("GeneratedJsonAdapter(").append("GeoObject.Coordinates").append(')')
    }
  }
}
