/*
 * Reads and writes Atom as a JSON object with snake_case keys, sharing one LocalizedValue adapter
 * between description and name. fromJson clears one bit of mask per key found, rejects explicit
 * nulls for every field and skips keys it does not know. When all four keys appear, it calls the
 * ordinary constructor. Otherwise it passes the mask to Kotlin's default-argument constructor, so
 * missing fields take the defaults declared in Atom.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AtomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Atom>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * below rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "can_edit_start_time", "description", "name", "start_time"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "canEditStartTime"
    )

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<Atom>? = null

    override fun fromJson(reader: JsonReader): Atom {
        reader.beginObject()
        // Bits 0 to 3 stand for canEditStartTime, description, name and startTime, in constructor
        // order; a set bit means the field was missing.
        var mask = -1
        var canEditStartTime = false
        var description: LocalizedValue? = null
        var name: LocalizedValue? = null
        var startTime: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name and then its value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected even though the field has a default; only a
                    // missing key falls back to that default.
                    val readValue: Boolean = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("canEditStartTime", "can_edit_start_time", reader)
                    val updatedMask: Int = mask and 1.inv()
                    mask = updatedMask
                    canEditStartTime = readValue
                }
                1 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear.
                    val updatedMask: Int = mask and 2.inv()
                    mask = updatedMask
                    description = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    val updatedMask: Int = mask and 4.inv()
                    mask = updatedMask
                    name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    val updatedMask: Int = mask and 8.inv()
                    mask = updatedMask
                    startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 all cleared, so every field was read and null-checked, which
        // is why the casts below hold.
        if (mask == -16) {
            return Atom(
                    canEditStartTime = canEditStartTime,
                    description = description as LocalizedValue,
                    name = name as LocalizedValue,
                    startTime = startTime as String
            )
        } else {
            // Example: JSON holding only name gives mask -1 and not 4, which is -5. The
            // constructor then fills canEditStartTime, description and startTime from their
            // defaults, even though false or null is passed in their places.
            val constructor: Constructor<Atom> = constructorRef ?: Atom::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, LocalizedValue::class.java,
                    LocalizedValue::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(canEditStartTime, description, name, startTime, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Atom?) {
        // A null Atom is refused here; wrapping the adapter with nullSafe writes it as JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("can_edit_start_time")
            booleanAdapter.toJson(writer, value_.canEditStartTime)
            writer.name("description")
            localizedValueAdapter.toJson(writer, value_.description)
            writer.name("name")
            localizedValueAdapter.toJson(writer, value_.name)
            writer.name("start_time")
            stringAdapter.toJson(writer, value_.startTime)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        // 26 is the length of GeneratedJsonAdapter(Atom).
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Atom").append(')').toString()
    }
}
