/*
 * Converts Order to and from a JSON object with the keys "ids", "totalPrice" and "lines", using
 * the same mask-and-constructor scheme as the other adapters here. Values are parsed into locals
 * and each key clears its own bit. Missing keys are filled with Kotlin defaults through a
 * reflectively found constructor.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids", "totalPrice", "lines")

  private val nullableIdsAdapter: JsonAdapter<Ids?> =
      moshi.adapter(Ids::class.java, emptySet(), "ids")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "totalPrice")

  /**
   * Built from the parameterized List<Line> type, so list elements are read and written with the
   * Line adapter rather than as untyped values.
   */
  private val nullableMutableListOfLineAdapter: JsonAdapter<MutableList<Line>?> =
      moshi.adapter(
          Types.newParameterizedType(MutableList::class.java, Line::class.java),
              emptySet(), "lines")

  @Volatile
  private var constructorRef: Constructor<Order>? = null

  override fun fromJson(reader: JsonReader): Order {
    var ids: Ids? = null
    var totalPrice: String? = null
    var lines: MutableList<Line>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ids = nullableIdsAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          totalPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          lines = nullableMutableListOfLineAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit in mask0 marks a property that was present in the JSON
    return if (mask0 == 0x7.inv()) {
      Order(ids, totalPrice, lines)
    } else {
      // With only "totalPrice" present, mask0 is ~0x2, so bits 0x1 and 0x4 stay set and ids and
      // lines take their null defaults. getDeclaredConstructor matches on erased classes, so the
      // list parameter is given as plain List.
      val localConstructor = this.constructorRef ?:
          Order::class.java.getDeclaredConstructor(Ids::class.java, String::class.java,
              MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      localConstructor.newInstance(
        ids,
        totalPrice,
        lines,
        mask0,
        null)
    }
  }

  /**
   * The output key order is always ids, totalPrice, lines, whatever order the input used.
   */
  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    nullableIdsAdapter.toJson(writer, value_.ids)
    writer.name("totalPrice")
    nullableStringAdapter.toJson(writer, value_.totalPrice)
    writer.name("lines")
    nullableMutableListOfLineAdapter.toJson(writer, value_.lines)
    writer.endObject()
  }

  /**
   * The capacity of 27 equals the built string's length.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Order")
      .append(')')
  }
}
