/*
 * Converts MyAdsCounter to and from a JSON object with a nullable status string and a required int
 * value. fromJson clears a mask0 bit for each key it reads and rejects a null value. With both
 * keys present it calls the primary constructor; otherwise a cached reflective defaults
 * constructor fills in what is absent. toJson writes status and then value.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyAdsCounterJsonAdapter(moshi: Moshi) : JsonAdapter<MyAdsCounter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "value")
    @Volatile
    private var constructorRef: Constructor<MyAdsCounter>? = null
    override fun fromJson(reader: JsonReader): MyAdsCounter {
        var status: String? = null
        // Nullable so the null check below can run. It starts at 0, which is what the defaults
        // constructor receives if the key is absent; mask bit 1 then makes that argument ignored.
        var value: Int? = 0
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = intAdapter.fromJson(reader)
                    // A decoded null for the non-null property is turned into a thrown error that
                    // names the property and its JSON key.
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, so value was read and checked and the !! cannot fail.
        // An object holding only value: 3 leaves mask0 at -3, and status takes its default.
        if (mask0 == -4) {
            return MyAdsCounter(status, value!!)
        }
        val constructorRef = this.constructorRef
            ?: MyAdsCounter::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        val localCreator = constructorRef
        return localCreator.newInstance(status, value, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MyAdsCounter?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length: 21 prefix, 12 name, 1 parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("MyAdsCounter").append(')')
        return sb.toString()
    }
}
