/*
 * Reads and writes AppNewsParams as a JSON object with four optional string keys, and one nullable
 * string adapter serves all of them. Reading skips unknown keys and clears one mask bit for each
 * known key it meets. If all four keys were seen, the primary constructor is used. Otherwise a
 * reflective constructor, cached for later calls, fills in the Kotlin defaults for the missing
 * keys.
 */
package by.zalrezo.feature.toggles.entities.appnews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class AppNewsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AppNewsParams>() {
    /**
     * Indices 0 to 3 returned by selectName follow this order: rgn, ar, cat, prn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rgn", "ar", "cat", "prn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "region")

    @Volatile
    private var constructorRef: Constructor<AppNewsParams>? = null

    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("AppNewsParams").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AppNewsParams {

        var region: String? = null

        var area: String? = null
        var category: String? = null
        var parent: String? = null
        // Bits 0 to 3 stand for region, area, category and parent. A bit that is still set means
        // the matching key was absent.
        var mask1: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {

                                    // An explicit JSON null still clears the bit, so the value is
                                    // taken from the JSON and not from the default.
                                    region = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000001.inv()

                }
                1 -> {

                                    area = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()

                }
                2 -> {

                                    category = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()

                }
                3 -> {

                                    parent = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()

                }
                -1 -> {
                                    // Unknown name, skip it.
                                    reader.skipName()
                                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value ~0xf equals -16, which means all four bits are cleared. For example, reading
        // only rgn and cat leaves ~5 = -6, so area and parent take their defaults through the
        // reflective path.
        if (mask1 == 0x0000000f.inv()) {

            return AppNewsParams(
                region,
                area,
                category,
                parent
            )
        } else {
            // The constructor is looked up by four String parameters plus the int mask and the
            // marker, and it is stored so that later calls skip reflection.
            val localConstructor: Constructor<AppNewsParams>? = this.constructorRef
                    ?: AppNewsParams::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            return localConstructor!!.newInstance(
                    region,
                    area,
                    category,
                    parent, mask1,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppNewsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rgn")
        // Moshi's JsonWriter drops a null value together with its pending name unless
        // serializeNulls is enabled, so absent properties may not appear in the output.
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("ar")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("cat")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("prn")
        nullableStringAdapter.toJson(writer, value_.parent)
        writer.endObject()
    }
}
