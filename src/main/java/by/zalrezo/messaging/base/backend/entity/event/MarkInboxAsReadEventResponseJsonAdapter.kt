/*
 * Converts MarkInboxAsReadEventResponse to and from a one-key JSON object, handing the boolean to
 * an adapter from Moshi. While reading, a bit mask records which defaulted parameters were absent.
 * The mask picks either the plain constructor or a reflective, cached constructor that fills in
 * defaults.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MarkInboxAsReadEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkInboxAsReadEventResponse>() {

    /**
     * selectName returns 0 for "incoming" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("incoming")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isIncoming")

    @Volatile
    private var constructorRef: Constructor<MarkInboxAsReadEventResponse>? = null

    override fun fromJson(reader: JsonReader): MarkInboxAsReadEventResponse {
        // Starts non-null so the cast below succeeds when the key is absent; the mask then makes
        // the constructor use its own default instead.
        var `isIncoming`: Boolean? = false
        // All bits set means every defaulted parameter is missing; bit 0 stands for isIncoming.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `isIncoming` = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIncoming",
                        "incoming", reader)
                // A repeated key overwrites the earlier value and clears the same bit again.
                mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"incoming":true} leaves 0xfffffffe and builds directly; {} leaves -1, so bit 0
        // stays set and the constructor below supplies false.
        return if (mask0 == 0xfffffffe.toInt()) {
            MarkInboxAsReadEventResponse(
                isIncoming = isIncoming as Boolean
            )
        } else {
            val localConstructor: Constructor<MarkInboxAsReadEventResponse> =
                this.constructorRef ?:
                MarkInboxAsReadEventResponse::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                isIncoming as Boolean,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected here; the "incoming" key is always written.
     */
    override fun toJson(writer: JsonWriter, value_: MarkInboxAsReadEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("incoming")
        booleanAdapter.toJson(writer, value_.isIncoming)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MarkInboxAsReadEventResponse").append(')')
    }
}
