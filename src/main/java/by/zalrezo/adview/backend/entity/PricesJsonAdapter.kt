/*
 * Reads and writes Prices as a JSON object with one optional key, "days", a map from strings to
 * DayInfo. A bit mask records which constructor parameters were supplied, so an omitted "days"
 * falls back to the Kotlin default instead of null. The constructor needed for that fallback is
 * looked up by reflection and cached in constructorRef.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PricesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Prices>() {
  private val options: JsonReader.Options = JsonReader.Options.of("days")

  private val nullableMapOfStringDayInfoAdapter: JsonAdapter<Map<String, DayInfo>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      DayInfo::class.java), emptySet(), "days")

  @Volatile
  private var constructorRef: Constructor<Prices>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Prices").append(')') }

  override fun fromJson(reader: JsonReader): Prices {
    var days: Map<String, DayInfo>? = null
    // All bits start set, and clearing bit 0 marks "days" as read, so -1 means omitted and -2
    // means present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here, so {"days":null} yields days = null rather than an empty
          // map.
          days = nullableMapOfStringDayInfoAdapter.fromJson(reader)
          // days was read, so its default value is not used
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      Prices(
          days = days
      )
    } else {
      // With mask -1, the default-argument constructor sees bit 0 set and substitutes emptyMap for
      // the passed null.
      val localConstructor: Constructor<Prices> = constructorRef ?:
          Prices::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          days,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Prices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days")
    nullableMapOfStringDayInfoAdapter.toJson(writer, value_.days)
    writer.endObject()
  }
}
