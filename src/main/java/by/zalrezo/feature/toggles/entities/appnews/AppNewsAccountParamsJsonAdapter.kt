/*
 * Converts AppNewsAccountParams to and from a JSON object with three nullable boolean keys.
 * fromJson records in a bitmask which keys were present. When all three were read it calls the
 * primary constructor; otherwise it calls a reflective constructor that fills the missing ones
 * with their declared defaults. That constructor is looked up once and cached in constructorRef.
 * toJson emits the three keys in a fixed order.
 */
package by.zalrezo.feature.toggles.entities.appnews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppNewsAccountParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppNewsAccountParams>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("isFreePro", "isPaidPro", "isPrivate")

    /**
     * One adapter serves all three keys, and it accepts JSON null, so a key that is present but
     * null decodes to null without error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFreePro")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; two threads may
     * still both do the lookup on first use.
     */
    @Volatile
    private var constructorRef: Constructor<AppNewsAccountParams>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(AppNewsAccountParams)"

    override fun fromJson(reader: JsonReader): AppNewsAccountParams {
        var isFreePro: Boolean? = null
        var isPaidPro: Boolean? = null
        var isPrivate: Boolean? = null
        // Each property read clears its bit; properties whose bit stays set get their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFreePro = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    isPaidPro = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    isPrivate = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen. For
        // example, reading only isFreePro leaves the mask at 0xfffffffe, so the else branch runs.
        return if (mask == 0xfffffff8.toInt()) {
            AppNewsAccountParams(
                isFreePro = isFreePro,
                isPaidPro = isPaidPro,
                isPrivate = isPrivate,
            )
        } else {
            // Kotlin's synthetic constructor takes the arguments, then the mask, then a marker.
            // Each set mask bit tells it to use the default for that parameter, such as isPaidPro
            // and isPrivate in the example above.
            val localConstructor: Constructor<AppNewsAccountParams> =
                this.constructorRef ?: AppNewsAccountParams::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                isFreePro,
                isPaidPro,
                isPrivate,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppNewsAccountParams?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("isFreePro")
        nullableBooleanAdapter.toJson(writer, value_.isFreePro)
        writer.name("isPaidPro")
        nullableBooleanAdapter.toJson(writer, value_.isPaidPro)
        writer.name("isPrivate")
        nullableBooleanAdapter.toJson(writer, value_.isPrivate)
        writer.endObject()
    }
}
