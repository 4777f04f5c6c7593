package by.zalrezo.delivery.model.ai

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserData>() {
    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("activated")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "lanvoMexActive")

    /**
     * "activated" may be omitted, but an explicit null for it throws.
     */
    override fun fromJson(reader: JsonReader): UserData {
        var lanvoMexActive: Boolean = false
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lanvoMexActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lanvoMexActive",
                        "activated", reader)
                    // Bit 0 stands for lanvoMexActive; clearing it marks the value as supplied.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning every defaulted property was present, so the
        // plain constructor suffices.
        if (mask == -2) {
            return UserData(lanvoMexActive)
        }
        // Missing properties are filled by the synthetic defaults constructor.
        val localConstructor: Constructor<UserData> = this.constructorRef
            ?: UserData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask with bit 0 still set tells the synthetic constructor to apply the default for
        // lanvoMexActive; the trailing null fills the marker parameter.
        return localConstructor.newInstance(lanvoMexActive, mask, null)
    }

    /**
     * The value is always written even when it equals the default false.
     */
    override fun toJson(writer: JsonWriter, value_: UserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activated")
        booleanAdapter.toJson(writer, value_.lanvoMexActive)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the 30-character result.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("UserData").append(')')
        }
    }
}
