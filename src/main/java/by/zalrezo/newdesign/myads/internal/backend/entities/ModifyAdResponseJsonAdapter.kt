/*
 * Moshi adapter for ModifyAdResponse. fromJson reads the nine known keys into locals and tracks
 * which ones appeared in a bit mask. It calls the plain constructor when all nine appeared, and
 * otherwise calls Kotlin's default-argument constructor so absent fields get their declared
 * defaults. toJson writes the nine keys in a fixed order. The options list, the when branches and
 * the mask bits share one index order.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
internal class ModifyAdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ModifyAdResponse>() {

    /**
     * Position here is the index selectName returns and also the mask bit used for that field, so
     * reordering keys means updating both fromJson and the bit values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "success_header", "success_description", "success_ok_button",
        "error_header", "error_description", "error_ok_button", "error_buy_button",
        "error_label"
    )

    /**
     * One nullable String adapter is shared by all nine fields. "status" is only the field name
     * Moshi uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    @Volatile
    private var constructorRef: Constructor<ModifyAdResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(ModifyAdResponse)"

    override fun fromJson(reader: JsonReader): ModifyAdResponse {
        // All bits start set, and bit i is cleared when key i is read, even if its value is null.
        var mask = -0x1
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
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name and then its
                    // value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    successHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    successDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    successOkButton = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    errorHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    errorDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    errorOkButton = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    errorBuyButton = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    errorLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -0x200 is all bits set except the low nine, meaning every key was read. With only
        // "status" and "error_label" present, bits 0 and 8 are cleared, giving -0x102, so the else
        // branch runs.
        return if (mask == -0x200) {
            ModifyAdResponse(
                status, successHeader, successDescription, successOkButton, errorHeader,
                errorDescription, errorOkButton, errorBuyButton, errorLabel
            )
        } else {
            // The synthetic constructor takes the nine fields, then the int mask and the marker. A
            // set bit tells Kotlin to use that parameter's default value.
            val localConstructor: Constructor<ModifyAdResponse> = this.constructorRef
                ?: ModifyAdResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter, and the values passed for set bits are
            // ignored.
            localConstructor.newInstance(
                status, successHeader, successDescription, successOkButton, errorHeader,
                errorDescription, errorOkButton, errorBuyButton, errorLabel, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ModifyAdResponse?) {
        if (value_ == null) {
            // Non-null only; callers who need null output wrap the adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        // Null fields are written as JSON null, or their name and value are dropped when the
        // writer does not serialize nulls.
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
}
