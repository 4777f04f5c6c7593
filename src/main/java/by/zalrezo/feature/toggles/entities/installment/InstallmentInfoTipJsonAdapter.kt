/*
 * Reads and writes InstallmentInfoTip as a JSON object with a required text and an optional info.
 * mask0 tracks only whether info was seen. If it was, fromJson calls the constructor directly. If
 * not, the Kotlin defaults constructor, cached in constructorRef, fills info from its default. On
 * both paths, text must be present and non-null.
 */
package by.zalrezo.feature.toggles.entities.installment

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstallmentInfoTipJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentInfoTip>() {
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InstallmentInfoTip").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("text", "info")

    private val localizedValueGenericOfSpanContentAdapter: JsonAdapter<LocalizedValueGeneric<SpanContent>> = moshi.adapter< LocalizedValueGeneric<SpanContent>>(Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java), emptySet(), "text")

    /**
     * This adapter has the same type as the text adapter, but its result is held as nullable and
     * is never null-checked, so info accepts a JSON null.
     */
    private val nullableLocalizedValueGenericOfSpanContentAdapter: JsonAdapter<LocalizedValueGeneric<SpanContent>?> = moshi.adapter< LocalizedValueGeneric<SpanContent>?>(Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java), emptySet(), "info")

    @Volatile
    private var constructorRef: Constructor<InstallmentInfoTip>? = null

    override fun fromJson(reader: JsonReader): InstallmentInfoTip {
        var text: LocalizedValueGeneric<SpanContent>? = null
        var info: LocalizedValueGeneric<SpanContent>? = null
        // Bit 0x2 is info, the second constructor parameter. Bit 0x1 belongs to text, which has no
        // default, so that bit is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    // An explicit null for text fails here. An absent text is caught after the
                    // object ends, on whichever path is taken.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    info = nullableLocalizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, which then passes null directly;
                    // that is the same value as the default.
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Example: with text and info both present, mask0 is 0x2.inv() and the direct path runs.
        // With text alone, mask0 stays -1 and the reflective path runs.
        if (mask0 == 0x2.inv()) {
            return InstallmentInfoTip(
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    info = info
            )
        } else {
            val localConstructor: Constructor<InstallmentInfoTip> = this.constructorRef ?:
            InstallmentInfoTip::class.java.getDeclaredConstructor(LocalizedValueGeneric::class.java,
                    LocalizedValueGeneric::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter. Because bit 0x2 is set, the null passed
            // for info is replaced by its default.
            return localConstructor.newInstance(
                    text ?: throw Util.missingProperty("text", "text", reader),
                    info,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InstallmentInfoTip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.text)

        writer.name("info")
        nullableLocalizedValueGenericOfSpanContentAdapter.toJson(writer, value_.info)

        writer.endObject()
    }
}
