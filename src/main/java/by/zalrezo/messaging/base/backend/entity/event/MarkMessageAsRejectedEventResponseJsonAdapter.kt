/*
 * Converts MarkMessageAsRejectedEventResponse to and from JSON with keys "message_id" and
 * "reject_reason". Only the second parameter has a default, so reading tracks it in bit 1 of a
 * mask. When the key was present, the plain constructor is called. Otherwise a reflectively found
 * constructor, cached after first use, applies the default. "message_id" is required on both
 * paths.
 */
package by.zalrezo.messaging.base.backend.entity.event

import by.zalrezo.messaging.base.backend.entity.MessageWarningsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MarkMessageAsRejectedEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMessageAsRejectedEventResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message_id", "reject_reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "messageId")

    /**
     * Nullable result type: an explicit JSON null for "reject_reason" is accepted rather than
     * rejected.
     */
    private val nullableMessageWarningsResponseAdapter:
            JsonAdapter<MessageWarningsResponse?> = moshi.adapter(MessageWarningsResponse::class.java,
        emptySet(), "rejectReason")

    @Volatile
    private var constructorRef:
            Constructor<MarkMessageAsRejectedEventResponse>? = null

    override fun fromJson(reader: JsonReader): MarkMessageAsRejectedEventResponse {
        var `messageId`: String? = null
        var `rejectReason`: MessageWarningsResponse? = null
        // All bits set marks every defaulted parameter as absent; bit 1 belongs to rejectReason,
        // the second parameter.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `messageId` = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messageId", "message_id", reader)
                1 -> {
                    // Clears bit 1 even when the value read is null, because an explicit null
                    // counts as present.
                    `rejectReason` = nullableMessageWarningsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message_id":"m","reject_reason":null} gives 0xfffffffd and a direct call;
        // {"message_id":"m"} leaves -1, so the default-filling constructor is used. Both yield a
        // null rejectReason.
        return if (mask0 == 0xfffffffd.toInt()) {
            MarkMessageAsRejectedEventResponse(
                messageId = `messageId` ?: throw Util.missingProperty("messageId", "message_id", reader),
                rejectReason = `rejectReason`
            )
        } else {
            // The parameter types are the two properties, then the int mask and the marker type;
            // newInstance below passes the arguments in that order.
            val localConstructor: Constructor<MarkMessageAsRejectedEventResponse> =
                this.constructorRef ?:
                MarkMessageAsRejectedEventResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    MessageWarningsResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                `messageId` ?: throw Util.missingProperty("messageId", "message_id", reader),
                `rejectReason`,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MarkMessageAsRejectedEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        // The "reject_reason" key is always emitted; the nullable adapter and writer decide how a
        // null value is written.
        writer.name("reject_reason")
        nullableMessageWarningsResponseAdapter.toJson(writer, value_.rejectReason)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MarkMessageAsRejectedEventResponse").append(')')
    }
}
