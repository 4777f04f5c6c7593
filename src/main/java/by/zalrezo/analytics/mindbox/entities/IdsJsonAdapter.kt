/*
 * Reads and writes Ids as a JSON object with the keys zalrezoID, zalrezo and zalrezoOrderID
 * through Moshi's streaming API. fromJson tracks which keys are present in the mask0 bit field. It
 * builds Ids directly when all three appeared, and otherwise through the reflective
 * default-argument constructor kept in constructorRef. Unknown keys are skipped, and a repeated
 * key keeps its last value.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IdsJsonAdapter(moshi: Moshi) : JsonAdapter<Ids>() {
    /**
     * The index order here drives the when branches below: 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zalrezoID", "zalrezo", "zalrezoOrderID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "zalrezoID")

    /**
     * Filled on the first partial input and reused afterwards. It is volatile so that other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Ids>? = null

    override fun fromJson(reader: JsonReader): Ids {
        // Bits 0, 1 and 2 stand for zalrezoID, zalrezo and zalrezoOrderID. A bit left set asks the
        // constructor for that field's default.
        var mask0 = -1
        var zalrezoID: String? = null
        var zalrezo: String? = null
        var zalrezoOrderID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    zalrezoID = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    zalrezo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    zalrezoOrderID = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // For a key not in options, the name and its value are discarded so parsing
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low three bits cleared is -8, meaning all three keys were present.
        if (mask0 == -8) {
            return Ids(
                    zalrezoID = zalrezoID,
                    zalrezo = zalrezo,
                    zalrezoOrderID = zalrezoOrderID
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the three strings, the int mask and the marker. newInstance
                // passes null for the marker.
                constructorRef = Ids::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Example: input with only zalrezoID gives mask0 = -2, so zalrezo and zalrezoOrderID take
            // their declared defaults.
            return constructorRef.newInstance(
                    zalrezoID,
                    zalrezo,
                    zalrezoOrderID,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Ids?) {
        // Null values are rejected here. Callers who want JSON null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zalrezoID")
        this.nullableStringAdapter.toJson(writer, value.zalrezoID)
        writer.name("zalrezo")
        this.nullableStringAdapter.toJson(writer, value.zalrezo)
        writer.name("zalrezoOrderID")
        this.nullableStringAdapter.toJson(writer, value.zalrezoOrderID)
        writer.endObject()
    }

    override fun toString(): String {
        // 25 is the exact length of the built string.
        return buildString(25) {
            append("GeneratedJsonAdapter(").append("Ids").append(')')
        }
    }
}
