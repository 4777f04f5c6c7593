/*
 * Converts ConversationsResponse to and from a JSON object with keys offset, limit, items,
 * last_sync_ts and conversations, using Moshi adapters resolved once in the constructor. fromJson
 * skips unknown keys and records in a bit mask which of the first four keys it read; conversations
 * is not tracked. If all four were seen, the primary constructor runs directly. Otherwise a
 * cached, reflectively found default-argument constructor fills the missing values from the class
 * defaults. toJson always writes all five keys.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "items", "last_sync_ts", "conversations")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lastSyncTS")
    private val nullableListOfConversationResponseAdapter = moshi.adapter<List<ConversationResponse>?>(Types.newParameterizedType(List::class.java, ConversationResponse::class.java), emptySet(), "conversations")

    @Volatile
    private var constructorRef: Constructor<ConversationsResponse>? = null
    override fun fromJson(reader: JsonReader): ConversationsResponse {
        // These zeros are placeholders only. When a key is absent, its mask bit stays set and the
        // constructor substitutes the declared default.
        var offset = 0
        var limit = 0
        var items = 0
        var lastSyncTS: String? = null
        var conversations: List<ConversationResponse>? = null
        // Bits 0 to 3 stand for offset, limit, items and last_sync_ts. Example: JSON with only
        // offset and conversations leaves -2, so limit, items and lastSyncTS become 0, 0 and the
        // empty string.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                    mask = mask and -2
                }
                1 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    items = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    lastSyncTS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSyncTS", "last_sync_ts", reader)
                    mask = mask and (8.inv())
                }
                // There is no mask bit and no null check because the property is nullable and has
                // no default, so an absent key and an explicit null both yield null.
                4 -> conversations = nullableListOfConversationResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return if (mask == -16) {
            ConversationsResponse(
                offset,
                limit,
                items,
                lastSyncTS!!,
                conversations
            )
        } else {
            val localConstructor: Constructor<ConversationsResponse>? = constructorRef
            // The arguments are the five properties, then the mask and the default-constructor
            // marker, matching the constructor Kotlin generates for the defaults declared on
            // ConversationsResponse.
            val constructor = localConstructor ?: ConversationsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            constructor.newInstance(
                offset, limit, items, lastSyncTS, conversations, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationsResponse?) {
        // Null is rejected; callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("items")
        intAdapter.toJson(writer, value_.items)
        writer.name("last_sync_ts")
        stringAdapter.toJson(writer, value_.lastSyncTS)
        writer.name("conversations")
        nullableListOfConversationResponseAdapter.toJson(writer, value_.conversations)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ConversationsResponse")
            append(')')
        }
    }
}
