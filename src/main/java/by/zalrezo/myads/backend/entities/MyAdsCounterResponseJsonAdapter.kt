/*
 * Converts MyAdsCounterResponse to and from JSON objects with Moshi. fromJson matches each name
 * against options, hands the value to the matching child adapter and records in mask0 whether
 * counters was present. It then calls the plain constructor, or a default-argument constructor
 * found by reflection and kept in constructorRef. toJson writes counters then status.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyAdsCounterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyAdsCounterResponse>() {
  /**
   * selectName returns the index in this list: 0 for counters, 1 for status, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("counters", "status")

  private val listOfMyAdsCounterAdapter: JsonAdapter<List<MyAdsCounter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyAdsCounter::class.java),
      emptySet(), "counters")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<MyAdsCounterResponse>? = null

  override fun fromJson(reader: JsonReader): MyAdsCounterResponse {
    var counters: List<MyAdsCounter>? = null
    var status: String? = null
    // Every bit starts set, and a set bit tells the default-argument constructor to use that
    // parameter's default; reading counters clears bit 0, turning -1 into -2 (0xfffffffe).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for counters fails here instead of falling back to the default.
          counters = listOfMyAdsCounterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "counters", "counters", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> status = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // True only when counters was read, so no default is needed and reflection is skipped.
    if (mask0 == 0xfffffffe.toInt()) {
      return MyAdsCounterResponse(
        counters as List<MyAdsCounter>,
        status
      )
    } else {
      // The trailing Int receives mask0 and the marker parameter receives null.
      val localConstructor: Constructor<MyAdsCounterResponse> = this.constructorRef ?:
          MyAdsCounterResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        counters,
        status,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MyAdsCounterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("counters")
    listOfMyAdsCounterAdapter.toJson(writer, value_.counters)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 42 is the exact length: 21 for the prefix, 20 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MyAdsCounterResponse").append(')') }
}
