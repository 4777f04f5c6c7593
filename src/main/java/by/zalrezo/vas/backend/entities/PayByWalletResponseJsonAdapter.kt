/*
 * Reads and writes PayByWalletResponse with Moshi. fromJson collects status and error_label into
 * locals and clears bit 1 of mask0 when error_label is seen. If the mask shows the label was
 * present, it uses the plain constructor; otherwise it uses a cached reflective constructor that
 * takes the mask. toJson writes both keys back.
 */
package by.zalrezo.vas.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PayByWalletResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayByWalletResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "error_label")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Same String lookup as stringAdapter, but no null check follows its reads, so a JSON null
     * error_label is stored as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorLabel")

    @Volatile
    private var constructorRef: Constructor<PayByWalletResponse>? = null

    override fun fromJson(reader: JsonReader): PayByWalletResponse {
        var status: String? = null
        var errorLabel: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // Only status is required. A JSON null fails here, and a missing key fails
                    // later through missingProperty.
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }

                1 -> {
                    errorLabel = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, because the presence of the key,
                    // not its value, decides which constructor runs.
                    mask0 = mask0 and (2.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit value 2 cleared, meaning error_label appeared. An object holding only
        // status leaves mask0 at -1 and takes the reflective path.
        return if (mask0 == -3) {
            PayByWalletResponse(
                status = status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader
                ),
                errorLabel = errorLabel
            )
        } else {
            // Some defaulted properties were absent; the synthetic constructor fills them in from the mask.
            val localConstructor: Constructor<PayByWalletResponse> = this.constructorRef ?:
            PayByWalletResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            // The still-set bit 1 makes the constructor use errorLabel's declared default of null
            // rather than the argument passed here.
            localConstructor.newInstance(
                status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader
                ),
                errorLabel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PayByWalletResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("error_label")
        // With a null label, whether the key is emitted depends on the writer's serializeNulls
        // setting.
        this.nullableStringAdapter.toJson(writer, value_.errorLabel)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("PayByWalletResponse")
            .append(')').toString()
    }
}
