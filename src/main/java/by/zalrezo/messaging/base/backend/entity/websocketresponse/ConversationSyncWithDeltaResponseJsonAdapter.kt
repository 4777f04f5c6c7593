/*
 * Converts ConversationSyncWithDeltaResponse to and from a JSON object with keys updates, read,
 * deletes and last_sync_ts, passing each value to a Moshi adapter resolved once in the
 * constructor. fromJson reads keys in any order and skips unknown ones. It records in a bit mask
 * which of the four keys it saw. When all four are present it calls the primary constructor;
 * otherwise it calls a reflectively found, cached constructor that takes the mask. toJson writes
 * all four keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationSyncWithDeltaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationSyncWithDeltaResponse>() {

    /**
     * selectName returns the index of the matched name in this list, so this order must match
     * cases 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updates", "read", "deletes", "last_sync_ts")
    private val listOfConversationMessageResponseAdapter = moshi.adapter<List<ConversationMessageResponse>>(
        Types.newParameterizedType(List::class.java, ConversationMessageResponse::class.java),
        emptySet(),
        "updates"
    )
    /**
     * Shared by the read and deletes fields, since both are lists of strings.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "read"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lastSyncTS")

    /**
     * Volatile so a constructor found by one thread is seen by others; two threads racing here
     * both store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationSyncWithDeltaResponse>? = null
    override fun fromJson(reader: JsonReader): ConversationSyncWithDeltaResponse {
        var updates: List<ConversationMessageResponse>? = null
        var read: List<String>? = null
        var deletes: List<String>? = null
        var lastSyncTS: String? = null
        // Starts with every bit set, and reading key i clears bit i, so all four keys leave -16.
        // Example: omitting last_sync_ts goes -1, -2, -4, -8, leaving bit 3 set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of being stored. A repeated key
                    // overwrites the earlier value and clears the same bit again.
                    updates = listOfConversationMessageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates", "updates", reader)
                    mask = mask and -2
                }
                1 -> {
                    read = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    deletes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletes", "deletes", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    lastSyncTS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSyncTS", "last_sync_ts", reader)
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // A bit is cleared only after a non-null value is assigned, so the !! assertions below
        // cannot fail on this path.
        return if (mask == -16) {
            ConversationSyncWithDeltaResponse(updates!!, read!!, deletes!!, lastSyncTS!!)
        } else {
            val localConstructor: Constructor<ConversationSyncWithDeltaResponse>? = constructorRef
            // The parameters are the four properties, then the mask and the marker type of
            // Kotlin's default-argument constructor, which substitutes defaults for parameters
            // whose bit is still set.
            val constructor = localConstructor ?: ConversationSyncWithDeltaResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            constructor.newInstance(updates, read, deletes, lastSyncTS, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationSyncWithDeltaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updates")
        listOfConversationMessageResponseAdapter.toJson(writer, value_.updates)
        writer.name("read")
        listOfStringAdapter.toJson(writer, value_.read)
        writer.name("deletes")
        listOfStringAdapter.toJson(writer, value_.deletes)
        writer.name("last_sync_ts")
        stringAdapter.toJson(writer, value_.lastSyncTS)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("ConversationSyncWithDeltaResponse")
            append(')')
        }
    }
}
