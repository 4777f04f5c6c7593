/*
 * Moshi adapter that reads and writes BookingOnlineInfo as a JSON object with a single "host" key,
 * and hands the nested object to the Host adapter Moshi supplies. fromJson records in a bitmask
 * whether "host" appeared. When it did not, fromJson builds the instance through Kotlin's
 * default-argument constructor, which it looks up by reflection once and caches in constructorRef.
 */
package by.zalrezo.menu.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingOnlineInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingOnlineInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("host")

    private val nullableHostAdapter: JsonAdapter<Host?> = moshi.adapter(Host::class.java, emptySet(), "host")
    @Volatile
    private var constructorRef: Constructor<BookingOnlineInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookingOnlineInfo)"

    override fun fromJson(reader: JsonReader): BookingOnlineInfo {
        var host: Host? = null
        // -1 has every bit set, so every property starts as defaulted; reading "host" clears bit 0
        // and leaves -2. A duplicate key clears the same bit again, and the last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    host = nullableHostAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            BookingOnlineInfo(
                host = host
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<BookingOnlineInfo> = this.constructorRef ?:
                BookingOnlineInfo::class.java.getDeclaredConstructor(Host::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -1, bit 0 is set, so host takes its declared default; the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                host,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingOnlineInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        nullableHostAdapter.toJson(writer, value_.host)
        writer.endObject()
    }

}
