/*
 * Converts MessageParametersResponse to and from JSON with Moshi. fromJson reads each known key
 * through one of three delegate adapters and clears a bit in mask0 for each property it sees.
 * After the object closes, the mask picks either the plain constructor or a reflective
 * default-arguments constructor cached in constructorRef. toJson writes the seven properties back
 * under the same names.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageParametersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageParametersResponse>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
        "header",
        "link",
        "text",
        "sub_text",
        "warnings",
        "reject_reason")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val listOfMessageWarningsResponseAdapter:
            JsonAdapter<List<MessageWarningsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        MessageWarningsResponse::class.java), emptySet(), "warnings")

    private val nullableMessageWarningsResponseAdapter: JsonAdapter<MessageWarningsResponse?> =
        moshi.adapter(MessageWarningsResponse::class.java, emptySet(), "rejectReason")

    /**
     * Looked up on the first parse that lacks a key and reused afterwards; two first calls running
     * at once may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<MessageParametersResponse>? = null

    /**
     * The capacity 47 is the exact length of the result: a 21-character prefix, the 25-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MessageParametersResponse").append(')') }

    override fun fromJson(reader: JsonReader): MessageParametersResponse {
        var label: String? = null
        var header: String? = null
        var link: String? = null
        var text: String? = null
        var subText: String? = null
        var warnings: List<MessageWarningsResponse>? = null
        var rejectReason: MessageWarningsResponse? = null
        // All bits start set and bit i is cleared once property i is read, so any set bit among 0
        // to 6 marks a property that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming a name that is not in options, so the
            // unknown branch must skip the name before its value.
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    subText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // An explicit null for warnings is rejected because the property is non-null;
                    // only an absent key yields the empty-list default.
                    warnings = listOfMessageWarningsResponseAdapter.fromJson(reader)
                    if (warnings == null) {
                        throw Util.unexpectedNull("warnings", "warnings", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rejectReason = nullableMessageWarningsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has just bits 0 to 6 cleared, and in this branch warnings was read and
        // checked, so its cast holds. By contrast, {"label":"a","text":"b"} leaves 0xfffffff6,
        // which sends the parse to the reflective path where the other five properties take their
        // defaults.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults were read, invoke the constructor directly.
            return MessageParametersResponse(
                label,
                header,
                link,
                text,
                subText,
                warnings as List<MessageWarningsResponse>,
                rejectReason
            )
        }
        // Some defaults are missing, use the synthetic default-arguments constructor.
        val localConstructor: Constructor<MessageParametersResponse> = this.constructorRef ?:
                MessageParametersResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    MessageWarningsResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in mask0 make the constructor use defaults, so the nulls passed for unread
        // properties are ignored; the final null fills the marker parameter.
        return localConstructor.newInstance(
            label,
            header,
            link,
            text,
            subText,
            warnings,
            rejectReason,
            mask0,
            null)
    }

    /**
     * Writes each property in declaration order under the names fromJson reads, so the output
     * parses back through fromJson; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MessageParametersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("sub_text")
        nullableStringAdapter.toJson(writer, value_.subText)
        writer.name("warnings")
        listOfMessageWarningsResponseAdapter.toJson(writer, value_.warnings)
        writer.name("reject_reason")
        nullableMessageWarningsResponseAdapter.toJson(writer, value_.rejectReason)
        writer.endObject()
    }
}
