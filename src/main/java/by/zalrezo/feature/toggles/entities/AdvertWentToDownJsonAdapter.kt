/*
 * Converts AdvertWentToDown to and from a JSON object with snake_case keys, handing each value to
 * a per-type Moshi adapter. fromJson matches each key by its index in options and keeps a bitmask
 * of which defaulted constructor parameters appeared. From that mask it calls either the public
 * constructor or a reflected defaults constructor, which lets the class supply its own default for
 * enabled. toJson writes the five keys in a fixed order. The reflected constructor is looked up on
 * first need and then cached.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvertWentToDownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertWentToDown>() {

    /**
     * Caches the reflected defaults constructor. It is volatile so a lookup done on one thread is
     * seen by others, and a race only costs a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdvertWentToDown>? = null

    /**
     * Key order must match the when branches in fromJson, because selectName returns the index of
     * the matched key here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "category",
            "category_parent", "account_type", "days")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "category")

    /**
     * javaObjectType selects boxed Integer, so a JSON null for days can be read as null instead of
     * failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "days")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AdvertWentToDown").append(')') }

    override fun fromJson(reader: JsonReader): AdvertWentToDown {
        // Starts as false so a value can always be passed. When the key is absent the mask still
        // marks enabled as defaulted, so this false is not used.
        var enabled: Boolean? = false
        // Every set bit means "use the default". Reading enabled clears bit 0: -1 and 0xfffffffe
        // gives 0xfffffffe, which is -2.
        var mask0 = -1
        var category: String? = null
        var categoryParent: String? = null
        var accountType: String? = null
        var days: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for enabled throws instead of falling back to the
                    // default.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // These fields are nullable, so both a JSON null and a missing key leave them
                // null.
                1 -> category = nullableStringAdapter.fromJson(reader)
                2 -> categoryParent = nullableStringAdapter.fromJson(reader)
                3 -> accountType = nullableStringAdapter.fromJson(reader)
                4 -> days = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when enabled was read, so the direct call can pass every value
        // as it stands.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AdvertWentToDown(
                    enabled = enabled!!,
                    category = category,
                    categoryParent = categoryParent,
                    accountType = accountType,
                    days = days
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AdvertWentToDown> = this.constructorRef
                    ?: AdvertWentToDown::class.java.getDeclaredConstructor(Boolean::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor takes the mask and a null marker after the five fields. The
            // set bit 0 makes it ignore the placeholder enabled.
            localConstructor.newInstance(
                    enabled,
                    category,
                    categoryParent,
                    accountType,
                    days,
                    mask0,
                    null
            )
        }
    }

    /**
     * Null values are rejected. Null fields are still named, and whether they appear depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AdvertWentToDown?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("category_parent")
        nullableStringAdapter.toJson(writer, value.categoryParent)
        writer.name("account_type")
        nullableStringAdapter.toJson(writer, value.accountType)
        writer.name("days")
        nullableIntAdapter.toJson(writer, value.days)
        writer.endObject()
    }
}
