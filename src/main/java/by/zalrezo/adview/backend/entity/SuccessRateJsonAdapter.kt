/*
 * Converts SuccessRate to and from a JSON object with rate and show keys. fromJson records in
 * mask0 which keys appeared and uses the plain constructor only when both did. Otherwise it calls
 * the reflective defaults constructor, cached in constructorRef, and passes the mask so absent
 * fields take their declared default of null.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuccessRateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuccessRate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "show")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "show")

  @Volatile
  private var constructorRef: Constructor<SuccessRate>? = null

  override fun fromJson(reader: JsonReader): SuccessRate {
    var rate: Int? = null
    var show: Boolean? = null
    // Bit 0 stands for rate and bit 1 for show. A bit is cleared when its key is read, even if the
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rate = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          show = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"rate":5} clears only bit 0, giving 0xfffffffe. That is not 0xfffffffc, so the
    // defaults constructor runs and show gets null.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SuccessRate(
          rate = rate,
          show = show
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SuccessRate> = this.constructorRef ?:
          SuccessRate::class.java.getDeclaredConstructor(Int::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments follow the declared parameter order: the two fields, then the mask, then
      // null for the marker parameter.
      localConstructor.newInstance(
          rate,
          show,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SuccessRate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    nullableIntAdapter.toJson(writer, value_.rate)
    writer.name("show")
    nullableBooleanAdapter.toJson(writer, value_.show)
    writer.endObject()
  }

  /**
   * Capacity 33 is 21 for the prefix, 11 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SuccessRate").append(')')
  }
}
