/*
 * Reads and writes BookingOnlineInfo as a JSON object with a single host key, and hands the nested
 * value to Moshi's Host adapter. While reading, fromJson records in a bit mask whether host
 * appeared, so that the Kotlin default applies when it did not.
 */
package by.zalrezo.booking.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookingOnlineInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingOnlineInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("host")

  private val nullableHostAdapter: JsonAdapter<Host?> = moshi.adapter(Host::class.java, emptySet(),
      "host")

  @Volatile
  private var constructorRef: Constructor<BookingOnlineInfo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BookingOnlineInfo").append(')') }

  override fun fromJson(reader: JsonReader): BookingOnlineInfo {
    var host: Host? = null
    // All bits set means no parameter has been supplied yet; seeing host, even as an explicit
    // null, clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          host = nullableHostAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When host was seen the mask is 0xfffffffe and the plain constructor runs; for {} it stays -1
    // and is passed to the synthetic default constructor, so host takes its default.
    return if (mask0 == 0xfffffffe.toInt()) {
      BookingOnlineInfo(
        host = host
      )
    } else {
      // The reflective constructor lookup is cached in the volatile field after its first use.
      val localConstructor: Constructor<BookingOnlineInfo> = this.constructorRef ?:
          BookingOnlineInfo::class.java.getDeclaredConstructor(Host::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          host,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BookingOnlineInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host")
    nullableHostAdapter.toJson(writer, value.host)
    writer.endObject()
  }
}
