/*
 * Reads and writes MarkInboxAsRead as a JSON object with the keys conversation_id and incoming.
 * conversation_id is required on every path, while incoming may be absent. A mask bit records
 * whether incoming was read. When it was not, fromJson builds the object through Kotlin's
 * synthetic default-argument constructor, looked up by reflection once and cached, so the class's
 * default of false applies. toJson always writes both keys.
 */
package by.zalrezo.messaging.base.backend.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarkInboxAsReadJsonAdapter(moshi: Moshi) : JsonAdapter<MarkInboxAsRead>() {
    @Volatile
    private var constructorRef: Constructor<MarkInboxAsRead>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "incoming")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "conversationId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isIncoming")

    override fun fromJson(reader: JsonReader): MarkInboxAsRead {
        var conversationId: String? = null
        // false here only fills the primitive slot. If incoming is absent, the constructor's own
        // default is used.
        var isIncoming = false
        // A cleared bit 1 means "incoming" was read instead of left at its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                        "conversation_id", reader)
                1 -> {
                    isIncoming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIncoming",
                            "incoming", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with the bit of value 2 cleared, the state after incoming was read, so the
        // primary constructor can be called. Example: {"conversation_id":"c"} keeps the mask at -1
        // and goes to the reflective path.
        if (mask0 == -3) {
            return MarkInboxAsRead(
                    conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
                    isIncoming
            )
        }
        // The looked-up signature is the primary constructor's parameters plus the int mask and
        // Moshi's constructor marker, for which null is passed.
        val localConstructor: Constructor<MarkInboxAsRead> = this.constructorRef
                ?: MarkInboxAsRead::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                conversationId ?: throw Util.missingProperty("conversationId", "conversation_id", reader),
                isIncoming,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkInboxAsRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("incoming")
        booleanAdapter.toJson(writer, value_.isIncoming)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the length of GeneratedJsonAdapter(MarkInboxAsRead).
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("MarkInboxAsRead").append(')')
        }
    }
}
