/*
 * Converts Config to and from a JSON object with the keys name, description and params, where name
 * maps to the title property. fromJson clears one mask bit for each key it reads. When all three
 * keys were seen it uses the primary constructor; otherwise it uses a reflected synthetic
 * constructor that applies the defaults declared in Config for the bits still set. That
 * constructor is looked up on first need and cached in a volatile field. title and description
 * accept a JSON null, but params rejects it; toJson writes the three keys in a fixed order and
 * refuses a null value.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "params")

    /**
     * Shared by title and description; a JSON null is stored as null without an error.
     */
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<Config>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Config").append(')')
    }

    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        // Bit 0 tracks name, bit 1 description and bit 2 params; a cleared bit means the key was
        // read.
        var mask = -1
        var title: LocalizedValue? = null
        var description: LocalizedValue? = null
        var params: Map<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null for params throws, unlike an absent key, which falls back
                    // to the empty-map default.
                    params = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // All three properties were present, so no defaults are needed
        return if (mask == 0xfffffff8.toInt()) {
            // 0xfffffff8 is -8, which is -1 with bits 0, 1 and 2 cleared, so this branch runs only
            // when all three keys appeared.
            Config(title, description, params as Map<String, Any>)
        } else {
            // Synthetic constructor that fills in defaults for the bits still set in the mask
            val localConstructor: Constructor<Config> = this.constructorRef ?: Config::class.java.getDeclaredConstructor(
                LocalizedValue::class.java,
                LocalizedValue::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: JSON with only name gives mask 0xfffffffe (-2), so the constructor keeps
            // the parsed title and uses null for description and an empty map for params; the
            // final null fills the marker parameter.
            localConstructor.newInstance(
                title,
                description,
                params,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("name")
            // title is written under the key name, matching the @Json mapping; a null title or
            // description is emitted or dropped according to the writer's serializeNulls setting.
            nullableLocalizedValueAdapter.toJson(writer, value_.title)
            writer.name("description")
            nullableLocalizedValueAdapter.toJson(writer, value_.description)
            writer.name("params")
            mapOfStringAnyAdapter.toJson(writer, value_.params)
            writer.endObject()
        }
    }
}
