/*
 * Reads and writes BookingOnlineInfo as JSON through Moshi. fromJson walks the object, decodes the
 * "host" key with the Host adapter and skips all other keys. A bit mask records whether host was
 * seen: if so the constructor is called directly, otherwise a reflective call lets the default
 * value apply. The reflectively found constructor is cached for reuse.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookingOnlineInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingOnlineInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("host")

  private val nullableHostAdapter: JsonAdapter<Host?> = moshi.adapter(Host::class.java, emptySet(), "host")

  /**
   * Volatile so a cached constructor is visible across threads; two threads may both look it up,
   * and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BookingOnlineInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"BookingOnlineInfo"})"

  override fun fromJson(reader: JsonReader): BookingOnlineInfo {
    var host: Host? = null
    // All bits start set; bit 0 is cleared once "host" is read. For {"host":null} the mask ends as
    // 0xfffffffe and the direct path runs; for {} it stays -1 and the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          host = nullableHostAdapter.fromJson(reader)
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
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BookingOnlineInfo(
          host = host)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BookingOnlineInfo> = this.constructorRef ?:
          BookingOnlineInfo::class.java.getDeclaredConstructor(Host::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          host,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingOnlineInfo?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host")
    nullableHostAdapter.toJson(writer, value_.host)
    writer.endObject()
  }
}
