/*
 * Converts GeoSuggestsResponse to and from JSON holding one key, "results", decoded as a list of
 * GeoSuggest through Moshi. A one-bit mask tracks whether the key was read, and that choice
 * decides whether the plain constructor or the cached reflective defaults constructor builds the
 * result. toJson always writes the "results" name.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass")
class GeoSuggestsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoSuggestsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val nullableListOfGeoSuggestAdapter: JsonAdapter<List<GeoSuggest>?> =
      moshi.adapter<List<GeoSuggest>?>(Types.newParameterizedType(List::class.java, GeoSuggest::class.java),
      emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<GeoSuggestsResponse>? = null

  override fun fromJson(reader: JsonReader): GeoSuggestsResponse? {
    var results: List<GeoSuggest>? = null
    // Bit 0 stays set until "results" is read, so the mask is -1 when the key is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = nullableListOfGeoSuggestAdapter.fromJson(reader)
          // The bit is cleared even for "results": null, so an explicit null reaches the
          // constructor as null rather than as the empty-list default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only after "results" was read; {} keeps mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return GeoSuggestsResponse(
          results = results
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor - but eat the cost on the first invocation only
      val localConstructor: Constructor<GeoSuggestsResponse> = this.constructorRef ?:
          GeoSuggestsResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, AdapterUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 0 still set tells the defaults constructor to substitute emptyList(), so {} yields an
      // empty list, not null.
      return localConstructor.newInstance(results, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GeoSuggestsResponse?) {
    // Null is rejected here; wrap with nullSafe() for nullable use.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfGeoSuggestAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(41) {
      append("GeneratedJsonAdapter(").append("GeoSuggestsResponse").append(')')
    }
  }
}
