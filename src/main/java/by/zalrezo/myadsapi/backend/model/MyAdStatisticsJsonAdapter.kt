/*
 * Converts MyAdStatistics to and from a JSON object with view, phone and favorite keys, each an
 * Int or null. fromJson records in mask0 which keys appeared. If all three did, it uses the
 * primary constructor; otherwise it uses the cached reflective defaults constructor, so missing
 * counts get their declared default of null. toJson always writes the three names in that order.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyAdStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<MyAdStatistics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("view", "phone", "favorite")
    /**
     * The boxed Integer type lets a JSON null decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "view")
    @Volatile
    private var constructorRef: Constructor<MyAdStatistics>? = null
    override fun fromJson(reader: JsonReader): MyAdStatistics {
        var view: Int? = null
        var phone: Int? = null
        var favorite: Int? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    view = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    phone = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    favorite = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were read. An object holding only
        // view: 5 leaves mask0 at -2, so phone and favorite come from their defaults.
        if (mask0 == -8) {
            return MyAdStatistics(view, phone, favorite)
        }
        val constructorRef = this.constructorRef
            ?: MyAdStatistics::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        val localCreator = constructorRef
        // mask0 tells the defaults constructor which arguments to replace, and the trailing null
        // fills its marker parameter.
        return localCreator.newInstance(view, phone, favorite, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MyAdStatistics?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view")
        nullableIntAdapter.toJson(writer, value_.view)
        writer.name("phone")
        nullableIntAdapter.toJson(writer, value_.phone)
        writer.name("favorite")
        nullableIntAdapter.toJson(writer, value_.favorite)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21 prefix, 14 name, 1 parenthesis.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("MyAdStatistics").append(')')
        return sb.toString()
    }
}
