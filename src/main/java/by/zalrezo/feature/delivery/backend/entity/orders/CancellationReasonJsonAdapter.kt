/*
 * Reads and writes CancellationReason as a JSON object with the keys key, label and
 * comment_required, where comment_required may be omitted and then takes the class default.
 * fromJson records in a bit mask whether that defaulted parameter was seen. If comment_required
 * was present, it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so the data class's own default applies. That constructor is
 * looked up once and cached for later calls. toJson always writes all three keys.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancellationReasonJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<CancellationReason>() {
    private val option: JsonReader.Options = JsonReader.Options.of(
        "key",
        "label",
        "comment_required",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "hasAdditionalText",
        )

    /**
     * This caches the reflective constructor. Two threads may both look it up before either stores
     * it, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CancellationReason>? = null

    override fun fromJson(reader: JsonReader): CancellationReason {
        // The value starts as false so there is always something to pass positionally, even when
        // the key is absent.
        var hasAdditionalText = false
        reader.beginObject()

        // This is a bit mask of parameters still to be defaulted, and it starts with every bit
        // set. Bit 2 (value 4) stands for hasAdditionalText, the third constructor parameter.
        var changedArgs = -1
        var id: String? = null
        var text: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(option)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "key",
                    reader,
                    )

                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "label",
                    reader,
                    )

                2 -> {
                    hasAdditionalText = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasAdditionalText",
                        "comment_required",
                        reader,
                        )
                    // This clears bit 2: -1 and 4.inv() gives 0xFFFFFFFB, which is -5, marking
                    // comment_required as supplied.
                    changedArgs = changedArgs and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask can only be -5 or -1 here. A value of -5 means the defaulted parameter was
        // read, so the primary constructor is enough. A value of -1 means comment_required was
        // absent and needs the defaults path.
        return when (changedArgs) {
            0xFFFFFFFB.toInt() -> CancellationReason(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "key",
                    reader,
                    ),
                text = text ?: throw Util.missingProperty(
                    "text",
                    "label",
                    reader,
                    ),
                hasAdditionalText = hasAdditionalText,
            )

            else -> {
                // The synthetic constructor takes the three fields, the mask and a marker. With
                // mask -1 it ignores the hasAdditionalText passed in and applies the declared
                // default.
                val localConstructor = constructorRef ?: CancellationReason::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

                localConstructor.newInstance(
                    id ?: throw Util.missingProperty(
                        "id",
                        "key",
                        reader,
                        ),
                    text ?: throw Util.missingProperty(
                        "text",
                        "label",
                        reader,
                        ),
                    hasAdditionalText,
                    changedArgs,
                    null
                    )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CancellationReason?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
        }

        var localValue = value
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(
            writer,
            localValue.id
            )

        writer.name("label")
        stringAdapter.toJson(
            writer,
            localValue.text
            )

        writer.name("comment_required")
        booleanAdapter.toJson(
            writer,
            localValue.hasAdditionalText
            )

        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact final length: a 21-character prefix, the 18-character class
     * name and the closing parenthesis.
     */
    override fun toString() = StringBuilder(40).run {
        append("GeneratedJsonAdapter(")
        append("CancellationReason")
        append(')')
        toString()
    }
}
