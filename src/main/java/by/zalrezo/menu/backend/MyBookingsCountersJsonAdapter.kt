/*
 * Moshi adapter for MyBookingsCounters, a JSON object with one "count" key that is read and
 * written through Moshi's boxed Integer adapter. fromJson records in mask0 whether "count"
 * appeared. If it did, fromJson calls the constructor directly; otherwise it calls Kotlin's
 * default-argument constructor, which it looks up by reflection on first need and caches in
 * constructorRef.
 */
package by.zalrezo.menu.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyBookingsCountersJsonAdapter(moshi: Moshi) : JsonAdapter<MyBookingsCounters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * The boxed Integer type is requested, so a JSON null yields a null count instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<MyBookingsCounters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MyBookingsCounters)"

    override fun fromJson(reader: JsonReader): MyBookingsCounters {
        var count: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared by reading "count"; an object such as {} keeps -1 and takes
        // the else branch.
        return if (mask0 == -2) {
            MyBookingsCounters(
                count = count
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<MyBookingsCounters> = this.constructorRef ?:
                MyBookingsCounters::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -1, bit 0 is set, so count takes its declared default of null; the final
            // null fills the constructor's marker parameter.
            localConstructor.newInstance(
                count,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyBookingsCounters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
