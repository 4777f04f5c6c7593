/*
 * Converts InfoAreaResponse to and from JSON objects with Moshi. fromJson reads the object once,
 * matching keys against a fixed option list and reading each value through a shared per-type
 * adapter. For each defaulted property it sees, it clears one bit of a mask. If every defaulted
 * property arrived, it calls the primary constructor; otherwise it calls the Kotlin defaults
 * constructor through a reflected, cached reference, passing the mask so absent properties get
 * their declared defaults. toJson writes the six keys in option order.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "USELESS_CAST")
class InfoAreaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InfoAreaResponse>() {
    /**
     * The order here fixes the indices that selectName returns and the when branches test, so
     * adding or moving a key means changing its branch and mask bit to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "text", "button_text",
            "sub_text", "link")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "id")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter<LocalizedValue?>(LocalizedValue::class.java, emptySet(), "header")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "link")

    @Volatile
    private var constructorRef: Constructor<InfoAreaResponse>? = null

    override fun fromJson(reader: JsonReader): InfoAreaResponse {
        var id: Long? = null
        var header: LocalizedValue? = null
        var text: LocalizedValue? = null
        var buttonText: LocalizedValue? = null
        var subText: LocalizedValue? = null
        var link: String? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        // mask0 starts at -1 with all bits set; bit 0 stands for id, which has no default and is
        // never cleared.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    header = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }

                2 -> {
                    text = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }

                3 -> {
                    buttonText = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }

                4 -> {
                    subText = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010).inv()
                }

                5 -> {
                    // link is non-nullable, so a JSON null throws instead of falling back to the
                    // empty string.
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                    mask0 = mask0 and (0x00000020).inv()
                }

                -1 -> {
                    // Unknown keys are consumed whole, name and value, so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 5 gives -1 minus 0x3E = -63, so every defaulted key was present and
        // link holds a string, which the cast relies on.
        if (mask0 == -63) {
            return InfoAreaResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                header = header,
                infoMessage = text,
                buttonText = buttonText,
                subText = subText,
                link = link as String
            )
        } else {
            // The defaults constructor takes the six properties, an int mask and a marker; for
            // JSON with only id and link, mask0 is -1 and 0x20.inv() = -33, so the four localized
            // properties take their null defaults.
            val localConstructor: Constructor<InfoAreaResponse> = this.constructorRef
                    ?: InfoAreaResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            LocalizedValue::class.java, LocalizedValue::class.java, LocalizedValue::class.java,
                            LocalizedValue::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // id fills a primitive long parameter, so a missing id must throw before newInstance;
            // the trailing null fills the marker.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), header,
                    text, buttonText, subText, link, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InfoAreaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("header")
        nullableLocalizedValueAdapter.toJson(writer, value.header)
        writer.name("text")
        nullableLocalizedValueAdapter.toJson(writer, value.infoMessage)
        writer.name("button_text")
        nullableLocalizedValueAdapter.toJson(writer, value.buttonText)
        writer.name("sub_text")
        nullableLocalizedValueAdapter.toJson(writer, value.subText)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    /**
     * 22 covers "GeneratedJsonAdapter(" (21 chars) and the closing parenthesis, plus the class
     * name.
     */
    override fun toString(): String = buildString(22 + "InfoAreaResponse".length) {
        append("GeneratedJsonAdapter(").append("InfoAreaResponse").append(')')
    }
}
