/*
 * Converts Atom objects to and from JSON objects with snake_case keys. fromJson reads each key
 * through a fixed option table and a delegate adapter for that key's type, and clears one mask bit
 * for each key it sees. The final mask decides whether Atom is built by a plain constructor call
 * or through Kotlin's defaults constructor by reflection. toJson writes all four keys back in a
 * fixed order.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AtomJsonAdapter(moshi: Moshi) : JsonAdapter<Atom>() {

    /**
     * selectName returns the index of a key in this list, and the when branches and mask bits in
     * fromJson rely on that order, so inserting or moving a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "can_edit_start_time",
        "description",
        "name",
        "start_time"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "canEditStartTime"
    )

    /**
     * The description and name keys both read through this one adapter.
     */
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter(
                    LocalizedValue::class.java,
                    emptySet(),
                    "description"
            )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "startTime")

    /**
     * The defaults constructor is looked up once and then cached here; two threads that both miss
     * the cache look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Atom>? = null

    override fun fromJson(reader: JsonReader): Atom {
        var canEditStartTime: Boolean? = false
        var description: LocalizedValue? = null
        var name: LocalizedValue? = null
        var startTime: String? = null
        // The mask starts with every bit set, and reading option i clears bit i, so any bit still
        // set marks a key the JSON lacked.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws; a missing key does not, and a repeated key
                    // overwrites the value and clears the same bit again.
                    canEditStartTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "canEditStartTime", "can_edit_start_time", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                                                                                                "description", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                                                                                                "name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                                                                                            "start_time", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only name and start_time leaves the mask at 0xfffffff3, so this test
        // fails and the reflective path runs with bits 0 and 1 still set.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Atom(
                    canEditStartTime = canEditStartTime!!,
                    description = description as LocalizedValue,
                    name = name as LocalizedValue,
                    startTime = startTime as String
            )
        }
        // The trailing Int and marker parameters match the signature Kotlin emits for a
        // constructor that has default arguments.
        val localConstructor: Constructor<Atom> = this.constructorRef ?:
            Atom::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    LocalizedValue::class.java,
                    LocalizedValue::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // For each parameter, Kotlin uses the value passed in when its mask bit is clear and the
        // declared default when it is set; the final null fills the marker slot.
        return localConstructor.newInstance(
                    canEditStartTime,
                    description,
                    name,
                    startTime,
                    mask,
                    null
            )
    }

    /**
     * Callers who want null written as JSON must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Atom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_edit_start_time")
        booleanAdapter.toJson(writer, value.canEditStartTime)
        writer.name("description")
        localizedValueAdapter.toJson(writer, value.description)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value.name)
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Atom").append(')')
        }
}
