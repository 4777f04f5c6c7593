/*
 * Converts Bank objects to and from JSON with Moshi, using one nullable string adapter for all
 * five fields. fromJson skips unknown keys and clears one mask bit for each known key it reads. If
 * every key was present, Bank is built directly. Otherwise the cached defaults constructor fills
 * in the missing fields. toJson always writes all five keys.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BankJsonAdapter(moshi: Moshi) : JsonAdapter<Bank>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "android_package",
        "icon",
        "icon_night",
        "name",
        "url"
    )

    /**
     * Nullable, so a JSON null is accepted for any field rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "androidPackage"
    )

    /**
     * This cache is filled on the first parse that lacks a key and is reused by later parses.
     */
    @Volatile
    private var constructorRef: Constructor<Bank>? = null

    override fun fromJson(reader: JsonReader): Bank {
        var androidPackage: String? = null
        var icon: String? = null
        var iconNight: String? = null
        var name: String? = null
        var url: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is stored and clears the bit, so it overrides the
                    // empty-string default; only an absent key gets the default.
                    androidPackage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    iconNight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"name":null} gives mask 0xfffffff7, which fails this test, so the reflective
        // constructor sets name to null and the other four fields to "".
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Bank(
                androidPackage = androidPackage,
                icon = icon,
                iconNight = iconNight,
                name = name,
                url = url
            )
        }
        val localConstructor: Constructor<Bank> = this.constructorRef ?:
            Bank::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask bits still set tell the constructor which of the five arguments to replace with
        // their defaults.
        return localConstructor.newInstance(
            androidPackage,
            icon,
            iconNight,
            name,
            url,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Bank?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null field is written as a JSON null, not omitted.
        writer.beginObject()
        writer.name("android_package")
        nullableStringAdapter.toJson(writer, value.androidPackage)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("icon_night")
        nullableStringAdapter.toJson(writer, value.iconNight)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Bank").append(')')
    }
}
