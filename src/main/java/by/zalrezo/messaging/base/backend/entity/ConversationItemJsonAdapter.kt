/*
 * Converts ConversationItem to and from JSON for Moshi. fromJson walks the object key by key and
 * hands each value to a per-type adapter built once in the constructor. It also records in a
 * bitmask which defaulted fields were present. When all of them were seen, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's default-argument constructor through
 * reflection, cached after first use, so missing fields get their declared defaults; toJson writes
 * the eleven properties back under the same keys.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationItem>() {
    /**
     * Key order fixes the indices selectName returns, so the when branches and mask bits in
     * fromJson depend on it; reordering keys means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sender_info",
            "conversation_id", "client_conversation_id", "ad_info", "created_at", "last_message",
            "unseen", "last_sequence_id", "type", "is_blocked_participant",
            "is_blocked_by_participant")

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter<UserInfo>(UserInfo::class.java,
            emptySet(), "senderInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "conversationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "clientConversationId")

    private val nullableAdInfoAdapter: JsonAdapter<AdInfo?> = moshi.adapter<AdInfo?>(AdInfo::class.java,
            emptySet(), "adInfo")

    private val lastMessageAdapter: JsonAdapter<LastMessage> =
            moshi.adapter<LastMessage>(LastMessage::class.java, emptySet(), "lastMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "unseen")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "lastSequenceId")

    private val conversationTypeAdapter: JsonAdapter<ConversationType> =
            moshi.adapter<ConversationType>(ConversationType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isBlocked")

    @Volatile
    private var constructorRef: Constructor<ConversationItem>? = null

    /**
     * The capacity 38 is exactly the length of "GeneratedJsonAdapter(ConversationItem)": 21 + 16 +
     * 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConversationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationItem {
        var senderInfo: UserInfo? = null
        var conversationId: String? = null
        var clientConversationId: String? = null
        var adInfo: AdInfo? = null
        var createdAt: String? = null
        var lastMessage: LastMessage? = null
        // The primitives start non-null because the reflective constructor takes int, long and
        // boolean parameters; when a key is absent its mask bit stays set and the constructor
        // substitutes the declared default instead of these values.
        var unseen: Int? = 0
        var lastSequenceId: Long? = 0L
        var type: ConversationType? = null
        var isBlocked: Boolean? = false
        var isMeBlocked: Boolean? = false

        // Every bit starts set, and bit i is cleared once constructor parameter i is read. For
        // example, JSON lacking only "unseen" leaves bit 6 (64) set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for unknown keys; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields clear no mask bit (bits 0 and 5), so they are checked later with
                // missingProperty; a JSON null here fails at once with unexpectedNull.
                0 -> {
                    senderInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderInfo",
                        "sender_info", reader)
                }
                1 -> {
                    conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                        "conversation_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Nullable fields accept JSON null and still clear their bit, so an explicit
                    // null is passed through rather than defaulted.
                    clientConversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    adInfo = nullableAdInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    lastMessage = lastMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastMessage",
                        "last_message", reader)
                }
                6 -> {
                    unseen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unseen",
                        "unseen", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    lastSequenceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSequenceId",
                        "last_sequence_id", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    type = conversationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
                        "is_blocked_participant", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    isMeBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMeBlocked",
                        "is_blocked_by_participant", reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF821 keeps only bits 0, 5 and 11 upward set, meaning all nine defaulted keys
        // appeared. In the example of a missing "unseen", the mask is 0xFFFFF861 instead, so the
        // reflective branch runs.
        if (mask0 == 0xFFFFF821.toInt()) {
            // The casts and !! hold because a matching mask means each of these keys was read with
            // a non-null result or is nullable.
            return ConversationItem(
                senderInfo = senderInfo ?: throw Util.missingProperty("senderInfo", "sender_info", reader),
                conversationId = conversationId as String,
                clientConversationId = clientConversationId as String?,
                adInfo = adInfo as AdInfo?,
                createdAt = createdAt as String,
                lastMessage = lastMessage ?: throw Util.missingProperty("lastMessage", "last_message",
                    reader),
                unseen = unseen!!,
                lastSequenceId = lastSequenceId!!,
                type = type as ConversationType,
                isBlocked = isBlocked!!,
                isMeBlocked = isMeBlocked!!
            )
        } else {
            // The trailing Integer.TYPE and marker parameters select the synthetic constructor
            // Kotlin emits for default arguments; getDeclaredConstructor throws if that signature
            // ever differs from the class's parameters.
            val localConstructor: Constructor<ConversationItem> =
                this.constructorRef ?:
                    ConversationItem::class.java.getDeclaredConstructor(UserInfo::class.java,
                        String::class.java, String::class.java, AdInfo::class.java, String::class.java,
                        LastMessage::class.java, Integer.TYPE, java.lang.Long.TYPE,
                        ConversationType::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask0 tells the synthetic constructor which parameters to replace with defaults; the
            // final null fills the marker parameter.
            return localConstructor.newInstance(
                senderInfo ?: throw Util.missingProperty("senderInfo", "sender_info", reader),
                conversationId,
                clientConversationId,
                adInfo,
                createdAt,
                lastMessage ?: throw Util.missingProperty("lastMessage", "last_message", reader),
                unseen,
                lastSequenceId,
                type,
                isBlocked,
                isMeBlocked,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationItem?) {
        // Null items must go through nullSafe(); whether null nullable fields are written out
        // depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sender_info")
        userInfoAdapter.toJson(writer, value_.senderInfo)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("client_conversation_id")
        nullableStringAdapter.toJson(writer, value_.clientConversationId)
        writer.name("ad_info")
        nullableAdInfoAdapter.toJson(writer, value_.adInfo)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("last_message")
        lastMessageAdapter.toJson(writer, value_.lastMessage)
        writer.name("unseen")
        intAdapter.toJson(writer, value_.unseen)
        writer.name("last_sequence_id")
        longAdapter.toJson(writer, value_.lastSequenceId)
        writer.name("type")
        conversationTypeAdapter.toJson(writer, value_.type)
        writer.name("is_blocked_participant")
        booleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("is_blocked_by_participant")
        booleanAdapter.toJson(writer, value_.isMeBlocked)
        writer.endObject()
    }
}
