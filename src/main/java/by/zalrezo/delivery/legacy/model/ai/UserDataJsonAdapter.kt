/*
 * Reads and writes UserData's single "activated" boolean. fromJson uses the int i to record
 * whether the key was seen. If it was, the data class constructor is called directly. If not, the
 * Kotlin default-argument constructor is looked up once by reflection, cached in constructorRef
 * and invoked, so the declared default applies.
 */
package by.zalrezo.delivery.legacy.model.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("activated")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "lanvoMexActive")

    /**
     * Volatile so a constructor cached by one thread is visible to others; threads racing here may
     * each repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserData>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

    override fun fromJson(reader: JsonReader): UserData {
        var lanvoMexActive: Boolean? = false
        // Stays -1 until "activated" is read, then becomes -2; this choice picks the construction
        // path.
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lanvoMexActive = booleanAdapter.fromJson(reader)
                    // A JSON null for "activated" is rejected rather than treated as false.
                    if (lanvoMexActive == null) {
                        throw Util.unexpectedNull("lanvoMexActive", "activated", reader)
                    }
                    i = -2
                }
            }
        }
        reader.endObject()
        return if (i == -2) {
            UserData(
                lanvoMexActive = lanvoMexActive ?: false
            )
        } else {
            // Example: {} leaves i = -1, so this path runs and lanvoMexActive takes its default,
            // false.
            val localConstructor: Constructor<UserData> = constructorRef ?:
                    UserData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passing mask i = -1 tells the synthetic constructor to use the declared default for
            // lanvoMexActive.
            localConstructor.newInstance(lanvoMexActive, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activated")
        booleanAdapter.toJson(writer, value_.lanvoMexActive)
        writer.endObject()
    }
}
