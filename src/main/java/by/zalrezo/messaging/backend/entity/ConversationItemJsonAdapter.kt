/*
 * Converts ConversationItem to and from JSON by hand, reading keys in any order. Sender, ad and
 * last message have no defaults, so they are tracked only by null and raise missingProperty when
 * absent on either construction path. The three defaulted fields clear bits 1, 3 and 5 of a mask;
 * if all were seen the ordinary constructor is used, otherwise a cached default-argument
 * constructor receives the mask. Nested objects are delegated to the UserInfo, AdInfo and
 * LastMessage adapters obtained from the same Moshi instance.
 */
package by.zalrezo.messaging.backend.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationItemJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationItem>() {
    /**
     * Option indices are the parameter positions, which is why each mask bit below is one shifted
     * left by the branch index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sender_info", "conversation_id", "ad_info", "created_at", "last_message", "unseen")

    /**
     * Nested adapters come from Moshi, so any custom adapter registered for these types is used
     * here.
     */
    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(), "senderInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")

    private val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java, emptySet(), "adInfo")

    private val lastMessageAdapter: JsonAdapter<LastMessage> = moshi.adapter(LastMessage::class.java, emptySet(), "lastMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unseen")

    /**
     * Caches the reflective constructor lookup; volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationItem>? = null

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("ConversationItem").append(')') }

    override fun fromJson(reader: JsonReader): ConversationItem {
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        var senderInfo: UserInfo? = null
        var conversationId: String? = null
        var adInfo: AdInfo? = null
        var createdAt: String? = null
        var lastMessage: LastMessage? = null
        var unseen: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required field with no default, so no mask bit is cleared; absence is caught at
                // construction instead.
                0 -> senderInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "senderInfo",
                    "sender_info", reader
                )

                1 -> {
                    conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "conversationId",
                        "conversation_id", reader
                    )
                    // Clears bit 1, the position of conversationId among the constructor
                    // parameters.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> adInfo = adInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adInfo", "ad_info", reader)

                3 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader
                    )
                    // Clears bit 3 for createdAt, parameter index 3.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> lastMessage = lastMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastMessage",
                    "last_message", reader
                )

                5 -> {
                    unseen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unseen", "unseen", reader)
                    // Clears bit 5 for unseen; an explicit null throws rather than defaulting to
                    // 0.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Unrecognized keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 1, 3 and 5 sum to 42, and -1 with them cleared is -43, meaning all defaulted fields
        // arrived; bits 0, 2 and 4 are never cleared because those parameters have no default.
        return if (mask0 == -43) {
            ConversationItem(
                senderInfo = senderInfo ?: throw Util.missingProperty("senderInfo", "sender_info", reader),
                conversationId = conversationId as String,
                adInfo = adInfo ?: throw Util.missingProperty("adInfo", "ad_info", reader),
                createdAt = createdAt as String,
                lastMessage = lastMessage ?: throw Util.missingProperty("lastMessage", "last_message", reader),
                unseen = unseen as Int
            )
        } else {
            // Parameter types follow the six fields in order, then the int mask and the
            // default-constructor marker.
            val localConstructor: Constructor<ConversationItem> = constructorRef ?: ConversationItem::class.java.getDeclaredConstructor(
                UserInfo::class.java, String::class.java, AdInfo::class.java, String::class.java,
                LastMessage::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Required fields are checked here as well, so a payload lacking sender_info fails the
            // same way on both branches; set mask bits make defaults replace the null or 0
            // placeholders.
            localConstructor.newInstance(
                senderInfo ?: throw Util.missingProperty("senderInfo", "sender_info", reader),
                conversationId,
                adInfo ?: throw Util.missingProperty("adInfo", "ad_info", reader), createdAt,
                lastMessage ?: throw Util.missingProperty("lastMessage", "last_message", reader),
                unseen, mask0, null
            )
        }
    }

    /**
     * Writes every field, defaults included, under the same keys the reader accepts; null input
     * must be wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sender_info")
        userInfoAdapter.toJson(writer, value_.senderInfo)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("ad_info")
        adInfoAdapter.toJson(writer, value_.adInfo)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("last_message")
        lastMessageAdapter.toJson(writer, value_.lastMessage)
        writer.name("unseen")
        intAdapter.toJson(writer, value_.unseen)
        writer.endObject()
    }
}
