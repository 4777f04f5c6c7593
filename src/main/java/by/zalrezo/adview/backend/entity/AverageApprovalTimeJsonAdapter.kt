/*
 * Reads and writes AverageApprovalTime with the same default-tracking mask: each of the two keys
 * found clears its bit. A fully cleared mask uses the normal constructor, and any other mask goes
 * through the cached reflective defaults constructor. Both fields are nullable, so JSON nulls pass
 * through unchecked and no key is required.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AverageApprovalTimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AverageApprovalTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("average_time", "show")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "averageTime")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "show")

  @Volatile
  private var constructorRef: Constructor<AverageApprovalTime>? = null

  override fun fromJson(reader: JsonReader): AverageApprovalTime {
    var averageTime: Int? = null
    var show: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null still clears bit 0, so {"average_time": null} and a missing key
            // both give null, by different constructors.
            averageTime = nullableIntAdapter.fromJson(reader)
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
    // For {"show": true}, mask0 is 0xfffffffd, so the reflective constructor is called with bit 0
    // set and averageTime falls back to its null default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AverageApprovalTime(
          averageTime = averageTime,
          show = show
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AverageApprovalTime> = this.constructorRef ?:
          AverageApprovalTime::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          averageTime,
          show,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AverageApprovalTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The order of the name calls below fixes the key order in the output.
    writer.beginObject()
    writer.name("average_time")
    nullableIntAdapter.toJson(writer, value_.averageTime)
    writer.name("show")
    nullableBooleanAdapter.toJson(writer, value_.show)
    writer.endObject()
  }

  /**
   * 41 = 21 for the prefix + 19 for "AverageApprovalTime" + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AverageApprovalTime").append(')')
    }
}
