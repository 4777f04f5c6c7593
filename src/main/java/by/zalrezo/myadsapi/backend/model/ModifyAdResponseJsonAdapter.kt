/*
 * Reads and writes ModifyAdResponse as a JSON object of nine string-or-null fields with snake_case
 * keys. fromJson matches each key against options, keeps the decoded string in a local, clears
 * that key's bit in mask0 and skips unknown keys. If every key was seen, it calls the primary
 * constructor. Otherwise it calls the Kotlin defaults constructor, looked up once by reflection
 * and cached in constructorRef, and passes mask0 so that absent fields take their declared
 * defaults. toJson writes all nine names in the same order.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModifyAdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ModifyAdResponse>() {
    /**
     * The position of each name here is what selectName returns. Cases 0 to 8 below, and the bit
     * each case clears, depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "success_header",
        "success_description",
        "success_ok_button",
        "error_header",
        "error_description",
        "error_ok_button",
        "error_buy_button",
        "error_label"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Filled on the first object that lacks some keys, and volatile so other threads see the
     * stored value. Two threads may both do the lookup, and either result refers to the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ModifyAdResponse>? = null
    override fun fromJson(reader: JsonReader): ModifyAdResponse {
        var status: String? = null
        var successHeader: String? = null
        var successDescription: String? = null
        var successOkButton: String? = null
        var errorHeader: String? = null
        var errorDescription: String? = null
        var errorOkButton: String? = null
        var errorBuyButton: String? = null
        var errorLabel: String? = null
        reader.beginObject()
        // Starts with all bits set, and reading the key at option index n clears bit n, so a set
        // bit means that field was absent. A key present with an explicit null still clears its
        // bit, so null is passed rather than the default. If a key repeats, its last value is
        // kept.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for any name not in options, so the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    successHeader = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    successDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    successOkButton = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    errorHeader = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    errorDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    errorOkButton = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    errorBuyButton = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    errorLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -0x200 is -1 with the low nine bits cleared, which means all nine keys were read. For
        // example, with only status and error_label present, bits 0 and 8 are cleared, mask0
        // becomes -258 and the reflective path runs.
        if (mask0 == -0x200) {
            return ModifyAdResponse(
                status,
                successHeader,
                successDescription,
                successOkButton,
                errorHeader,
                errorDescription,
                errorOkButton,
                errorBuyButton,
                errorLabel
            )
        }
        // The parameters are the nine Strings, the int bitmask and the marker type that identify
        // the defaults constructor.
        val constructorRef = this.constructorRef
            ?: ModifyAdResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        val localCreator = constructorRef
        // The trailing null fills the marker parameter, and each set bit in mask0 makes that
        // argument take its default.
        return localCreator.newInstance(
            status,
            successHeader,
            successDescription,
            successOkButton,
            errorHeader,
            errorDescription,
            errorOkButton,
            errorBuyButton,
            errorLabel,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModifyAdResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go through nullableStringAdapter; the writer's serializeNulls setting
        // decides whether each is written as null or dropped along with its name.
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("success_header")
        nullableStringAdapter.toJson(writer, value_.successHeader)
        writer.name("success_description")
        nullableStringAdapter.toJson(writer, value_.successDescription)
        writer.name("success_ok_button")
        nullableStringAdapter.toJson(writer, value_.successOkButton)
        writer.name("error_header")
        nullableStringAdapter.toJson(writer, value_.errorHeader)
        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value_.errorDescription)
        writer.name("error_ok_button")
        nullableStringAdapter.toJson(writer, value_.errorOkButton)
        writer.name("error_buy_button")
        nullableStringAdapter.toJson(writer, value_.errorBuyButton)
        writer.name("error_label")
        nullableStringAdapter.toJson(writer, value_.errorLabel)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 characters of prefix, 16 for the name and 1 for the
        // parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("ModifyAdResponse").append(')')
        return sb.toString()
    }
}
