/*
 * Converts DeactivationResponse to and from JSON by hand. fromJson matches keys by index through
 * options and clears one bit of a mask per field it reads. If both fields were read, it calls the
 * normal constructor. Otherwise it uses Kotlin's defaults constructor, found by reflection and
 * cached, so missing fields take their declared defaults. toJson always writes both keys.
 */
package by.zalrezo.deactivation.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

class DeactivationResponseJsonAdapter(moshi: Moshi
) : JsonAdapter<DeactivationResponse>() {
    private val options = JsonReader.Options.of("is_sold_on_site_feedback_allowed",
        "is_zalrezo_feedback_allowed")

    /**
     * A single Boolean adapter is shared by both fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
        "isPickABuyerAllowed")

    @Volatile
    private var constructorRef: Constructor<DeactivationResponse>? = null

    override fun fromJson(reader: JsonReader): DeactivationResponse {
        var isPickABuyerAllowed: Boolean? = false
        var isZalrezoFeedbackAllowed: Boolean? = false
        // Every bit starts set, and each bit still set at the end marks a field to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    isPickABuyerAllowed = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("isPickABuyerAllowed",
                                    "is_sold_on_site_feedback_allowed", reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isZalrezoFeedbackAllowed = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("isZalrezoFeedbackAllowed",
                                    "is_zalrezo_feedback_allowed", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Both fields were read only when bits 0 and 1 are cleared. For example, if only
        // is_zalrezo_feedback_allowed arrives, the mask is 0xfffffffd, so the defaults constructor
        // sets isPickABuyerAllowed to false.
        if (mask0 == 0xfffffffc.toInt()) {
            return DeactivationResponse(
                    isPickABuyerAllowed = isPickABuyerAllowed as Boolean,
                    isZalrezoFeedbackAllowed = isZalrezoFeedbackAllowed as Boolean
            )
        } else {
            // The cache field is volatile, so concurrent first calls may each look the constructor
            // up, and the last write wins.
            val localConstructor = constructorRef ?:
                    DeactivationResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    isPickABuyerAllowed,
                    isZalrezoFeedbackAllowed,
                    mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeactivationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("is_sold_on_site_feedback_allowed")
        booleanAdapter.toJson(writer, value_.isPickABuyerAllowed)
        writer.name("is_zalrezo_feedback_allowed")
        booleanAdapter.toJson(writer, value_.isZalrezoFeedbackAllowed)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DeactivationResponse").append(')')
    }
}
