/*
 * Moshi JSON adapter for BackendErrorJson. fromJson walks the object once and matches names
 * against options by index. It requires code and message as strings and details as a non-null map,
 * accepts a null label and skips unknown names. It records in mask0 which defaulted fields
 * appeared, then calls either the primary constructor or the reflective defaults constructor
 * cached in constructorRef. toJson writes all four fields in a fixed order and throws on a null
 * value.
 */
package by.zalrezo.core.network.entity

import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
        "ClassName",
        "LocalVariableName",
        "RedundantVisibilityModifier",
        "RemoveExplicitTypeArguments",
        "UNCHECKED_CAST",
        "unused"
)

class BackendErrorJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<BackendErrorJson>() {
    /**
     * The index of each name here is what the when branches in fromJson match, so reordering the
     * names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message",
            "details",
            "label")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "code")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet<Annotation>(), "details")

    private val nullableSpanContentAdapter: JsonAdapter<SpanContent?> =
            moshi.adapter(SpanContent::class.java, emptySet<Annotation>(), "label")

    /**
     * Marked volatile so a constructor looked up on one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BackendErrorJson>? = null

    override fun toString(): String =
            StringBuilder(38).run { append("GeneratedJsonAdapter(").append("BackendErrorJson").append(')').toString() }

    override fun fromJson(reader: JsonReader): BackendErrorJson {
        var code: String? = null
        var message: String? = null
        var details: Map<String, Any>? = null
        var label: SpanContent? = null

        // A bit stays set for each defaulted parameter that was absent from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null value throws unexpectedNull, while an absent key is only
                    // caught after the loop.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    details = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                    // Clears bit 2, the details parameter, so -1 becomes 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null is accepted here and still counts as present, so the bit is
                    // cleared and null is passed on.
                    label = nullableSpanContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value means bits 2 and 3 are both cleared, so details and label both appeared and
        // no default is needed. details is non-null here because its branch throws on null.
        if (mask0 == 0xfffffff3.toInt()) {
            return BackendErrorJson(
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    message = message ?: throw Util.missingProperty("message", "message", reader),
                    details = details as Map<String, Any>,
                    label = label
            )
        } else {
            // Otherwise the defaults constructor fills each parameter whose bit is still set. For
            // example, JSON with only code and message leaves mask0 at -1, so details becomes
            // emptyMap and label becomes null.
            val localConstructor: Constructor<BackendErrorJson> = this.constructorRef ?:
                    BackendErrorJson::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Map::class.java, SpanContent::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        this@BackendErrorJsonJsonAdapter.constructorRef = this
                    }
            // code and message are checked again here, so a missing one throws missingProperty
            // before reflection runs.
            return localConstructor.newInstance(
                    code ?: throw Util.missingProperty("code", "code", reader),
                    message ?: throw Util.missingProperty("message", "message", reader),
                    details,
                    label,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BackendErrorJson?) {
        // Only nullable use through nullSafe can write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.run {
            name("code")
            stringAdapter.toJson(writer, value_.code)
            name("message")
            stringAdapter.toJson(writer, value_.message)
            name("details")
            mapOfStringAnyAdapter.toJson(writer, value_.details)
            name("label")
            nullableSpanContentAdapter.toJson(writer, value_.label)
        }
        writer.endObject()
    }
}
