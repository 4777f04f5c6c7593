/*
 * Reads and writes ConversationSyncResponse as a JSON object with six snake_case keys, and hands
 * each value to an adapter from Moshi for Int, ZonedDateTime, String or the message list. fromJson
 * collects values into nullable locals and uses a bitmask to track whether the defaulted
 * last_sync_ts key was seen. It then builds the object either through the plain constructor or
 * through Kotlin's synthetic defaults constructor, which it finds by reflection and caches. toJson
 * writes all six keys in declaration order.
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
import java.time.ZonedDateTime

internal class ConversationSyncResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationSyncResponse>() {
    /**
     * Option indexes 0 to 5 match the when branches in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items",
            "limit",
            "oldest_message_ts",
            "oldest_message_id",
            "last_sync_ts",
            "messages")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "items")

    /**
     * Moshi ships no built-in ZonedDateTime adapter, so the Moshi instance passed in must provide
     * one.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "oldestMessageTS")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "oldestMessageId")

    private val listOfConversationMessageResponseAdapter:
            JsonAdapter<List<ConversationMessageResponse>> =
            moshi.adapter<List<ConversationMessageResponse>>(Types.newParameterizedType(List::class.java,
            ConversationMessageResponse::class.java), emptySet(), "messages")

    /**
     * Looked up on the first use of the defaults path and then reused. It is volatile so that a
     * constructor found on one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationSyncResponse>? = null

    override fun fromJson(reader: JsonReader): ConversationSyncResponse {
        var items: Int? = null
        var limit: Int? = null
        var oldestMessageTS: ZonedDateTime? = null
        var oldestMessageId: String? = null
        var lastSyncTS: String? = null
        var messages: List<ConversationMessageResponse>? = null
        // Bit 4 (0x10) stands for parameter 4, lastSyncTS. Starting at -1 marks every parameter as
        // defaulted, but only bit 4 is ever cleared, because lastSyncTS is the one parameter with
        // a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unlisted name. A repeated key
            // overwrites the earlier value, and an explicit null throws rather than falling back
            // to a default.
            when (reader.selectName(options)) {
                0 -> {
                    items = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                            "items", reader)
                }
                1 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                            "limit", reader)
                }
                2 -> {
                    oldestMessageTS = zonedDateTimeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("oldestMessageTS", "oldest_message_ts",
                                    reader)
                }
                3 -> {
                    oldestMessageId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("oldestMessageId", "oldest_message_id",
                                    reader)
                }
                4 -> {
                    lastSyncTS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastSyncTS", "last_sync_ts", reader)
                    // Clearing bit 4 turns -1 into 0xffffffef, which records that lastSyncTS needs
                    // no default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    messages = listOfConversationMessageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messages", "messages", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If last_sync_ts was read, mask0 is 0xffffffef and the cast to String below cannot fail.
        // If it was absent, mask0 stays -1 and the else branch runs. Missing required keys are
        // reported in argument order, so items is checked before limit.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConversationSyncResponse(
                    items = items ?: throw Util.missingProperty("items", "items", reader),
                    limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                    oldestMessageTS = oldestMessageTS
                            ?: throw Util.missingProperty("oldestMessageTS", "oldest_message_ts",
                                    reader),
                    oldestMessageId = oldestMessageId
                            ?: throw Util.missingProperty("oldestMessageId", "oldest_message_id",
                                    reader),
                    lastSyncTS = lastSyncTS as String,
                    messages = messages ?: throw Util.missingProperty("messages", "messages",
                            reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConversationSyncResponse> = this.constructorRef ?:
                    ConversationSyncResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    ZonedDateTime::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing mask tells the synthetic constructor to use the empty-string default
            // for lastSyncTS, which is passed as null here. The final null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                    items ?: throw Util.missingProperty("items", "items", reader),
                    limit ?: throw Util.missingProperty("limit", "limit", reader),
                    oldestMessageTS ?: throw Util.missingProperty("oldestMessageTS",
                            "oldest_message_ts", reader),
                    oldestMessageId ?: throw Util.missingProperty("oldestMessageId",
                            "oldest_message_id", reader),
                    lastSyncTS,
                    messages ?: throw Util.missingProperty("messages", "messages", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConversationSyncResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including last_sync_ts when it holds the empty default, so the
        // output always has six fields.
        writer.beginObject()
        writer.name("items")
        intAdapter.toJson(writer, value.items)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("oldest_message_ts")
        zonedDateTimeAdapter.toJson(writer, value.oldestMessageTS)
        writer.name("oldest_message_id")
        stringAdapter.toJson(writer, value.oldestMessageId)
        writer.name("last_sync_ts")
        stringAdapter.toJson(writer, value.lastSyncTS)
        writer.name("messages")
        listOfConversationMessageResponseAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    /**
     * 46 is the length of GeneratedJsonAdapter(ConversationSyncResponse): 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConversationSyncResponse").append(')')
    }
}
