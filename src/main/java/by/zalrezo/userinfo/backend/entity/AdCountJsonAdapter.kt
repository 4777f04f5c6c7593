/*
 * Moshi-generated adapter that reads and writes AdCount under the JSON name count. While reading,
 * it records in a bit mask whether count appeared. It then builds AdCount with the primary
 * constructor, or through a cached reflective constructor when the default must apply.
 */
package by.zalrezo.userinfo.backend.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class AdCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  @Volatile
  private var constructorRef: Constructor<AdCount>? = null

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(AdCount): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AdCount").append(')') }

  override fun fromJson(reader: JsonReader): AdCount {
    var count: Int? = null
    // Every bit starts set, and bit 0 is cleared when count is read. For {"count":5} mask0 ends as
    // 0xfffffffe and the direct constructor runs; for {} it stays -1 and count takes its default,
    // null.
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
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      AdCount(
        count = count
      )
    } else {
      val localConstructor: Constructor<AdCount> = this.constructorRef ?:
          AdCount::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached after the first lookup; @Volatile makes the stored reference visible to
              // other threads.
              this.constructorRef = it }
      localConstructor.newInstance(
          count,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
