/*
 * Converts DayPrice to and from a JSON object with the optional integer keys min, max and price.
 * fromJson records the keys it sees in a bitmask. When all three arrive it builds the object
 * directly; otherwise it hands the mask to a default-filling constructor that is looked up once
 * and cached. toJson always writes all three names.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DayPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DayPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
      "min")

  @Volatile
  private var constructorRef: Constructor<DayPrice>? = null

  override fun fromJson(reader: JsonReader): DayPrice? {
    var min: Int? = null
    var max: Int? = null
    var price: Int? = null
    // Every bit starts set, and each key read clears its own bit. A key given as JSON null still
    // clears it, so null is passed instead of the default. Example: a body with only min and price
    // gives -1 and ~1 and ~4 = -6, leaving bit 2 set so max takes its default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          min = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          max = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          price = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          // Names outside options are skipped together with their values, so unknown keys never
          // make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields were read, so no defaults are needed
    if (mask0 == -8) {
      return DayPrice(
          min = min,
          max = max,
          price = price
      )
    }
    // Missing fields: use the synthetic constructor that fills in defaults from the mask
    val localConstructor: Constructor<DayPrice>? = this.constructorRef
    // The reflective lookup runs only while the cache is empty. @Volatile lets other threads see
    // the stored constructor, and two threads racing here merely repeat the lookup. The trailing
    // null passed to newInstance fills the marker parameter.
    val constructor: Constructor<DayPrice> = localConstructor ?: DayPrice::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructor.newInstance(
        min,
    max,
    price,
    mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: DayPrice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableIntAdapter.toJson(writer, value.min)
    writer.name("max")
    nullableIntAdapter.toJson(writer, value.max)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("DayPrice").append(')') }
}
