/*
 * Converts Bank to and from a JSON object, using a single nullable-string adapter for all five
 * fields. fromJson accepts null for every field, skips unknown keys and records the keys it finds
 * in mask. If all five keys were present, the plain constructor is used. Otherwise the
 * default-argument constructor, looked up by reflection once and then cached, fills in the missing
 * fields. toJson writes the five names in a fixed order, each followed by its value, which may be
 * null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bank>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "android_package", "icon", "icon_night", "name", "url"
    )

    /**
     * One adapter is shared by all five fields, since each of them is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "androidPackage")

    @Volatile
    private var constructorRef: Constructor<Bank>? = null

    override fun fromJson(reader: JsonReader): Bank {
        reader.beginObject()
        // Bits 0 to 4 follow constructor order: androidPackage, icon, iconNight, name, url.
        var mask = -1
        var androidPackage: String? = null
        var icon: String? = null
        var iconNight: String? = null
        var name: String? = null
        var url: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is not consumed by selectName, so it is skipped here before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val updatedMask: Int = mask and 1.inv()
                    mask = updatedMask
                    // A JSON null is accepted and stored, and because the bit is still cleared,
                    // that null replaces the field's default.
                    androidPackage = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    val updatedMask: Int = mask and 2.inv()
                    mask = updatedMask
                    icon = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    val updatedMask: Int = mask and 4.inv()
                    mask = updatedMask
                    iconNight = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    val updatedMask: Int = mask and 8.inv()
                    mask = updatedMask
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    val updatedMask: Int = mask and 16.inv()
                    mask = updatedMask
                    url = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the five low bits cleared, meaning every key appeared.
        if (mask == -32) {
            return Bank(
                    androidPackage = androidPackage, icon = icon, iconNight = iconNight, name = name, url = url
            )
        } else {
            // Example: {"icon": null} gives mask -1 and not 2, which is -3, so icon stays null
            // while the other four fields take Bank's defaults.
            val constructor: Constructor<Bank> = constructorRef ?: Bank::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(androidPackage, icon, iconNight, name, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Bank?) {
        // A null Bank is refused here; wrapping the adapter with nullSafe writes it as JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("android_package")
            nullableStringAdapter.toJson(writer, value_.androidPackage)
            writer.name("icon")
            nullableStringAdapter.toJson(writer, value_.icon)
            writer.name("icon_night")
            nullableStringAdapter.toJson(writer, value_.iconNight)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value_.name)
            writer.name("url")
            nullableStringAdapter.toJson(writer, value_.url)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        // 26 is the length of GeneratedJsonAdapter(Bank).
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Bank").append(')').toString()
    }
}
