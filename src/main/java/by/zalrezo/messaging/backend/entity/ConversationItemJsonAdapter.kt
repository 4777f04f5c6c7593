package by.zalrezo.messaging.backend.entity

import java.lang.reflect.Constructor
import pg0.q0_2
import sd0.h_2
import sd0.m_2
import sd0.s_2
import sd0.v_2
import td0.c_2

class ConversationItemJsonAdapter(moshi: v_2) : h_2<ConversationItem>() {
    private val options: m_2.a_2 = m_2.a_2.a("sender_info", "conversation_id", "ad_info", "created_at", "last_message", "unseen")

    private val userInfoAdapter: h_2<UserInfo> = moshi.f(UserInfo::class.java, q0_2.b(), "senderInfo")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, q0_2.b(), "conversationId")

    private val adInfoAdapter: h_2<AdInfo> = moshi.f(AdInfo::class.java, q0_2.b(), "adInfo")

    private val lastMessageAdapter: h_2<LastMessage> = moshi.f(LastMessage::class.java, q0_2.b(), "lastMessage")

    private val intAdapter: h_2<Int> = moshi.f(Int::class.java, q0_2.b(), "unseen")

    @Volatile
    private var constructorRef: Constructor<ConversationItem>? = null

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("ConversationItem").append(')') }

    /**
     * Bits are set for defaulted parameters only: 1, 3 and 5 (conversationId, createdAt, unseen).
     * Required fields never touch the mask.
     */
    override fun fromJson(reader: m_2): ConversationItem {
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        var senderInfo: UserInfo? = null
        var conversationId: String? = null
        var adInfo: AdInfo? = null
        var createdAt: String? = null
        var lastMessage: LastMessage? = null
        var unseen: Int? = 0
        reader.c()
        while (reader.h()) {
            when (reader.Q(options)) {
                // Required field, so no mask bit; its absence is caught after the loop.
                0 -> senderInfo = userInfoAdapter.fromJson(reader) ?: throw c_2.w(
                    "senderInfo",
                    "sender_info", reader
                )

                1 -> {
                    conversationId = stringAdapter.fromJson(reader) ?: throw c_2.w(
                        "conversationId",
                        "conversation_id", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> adInfo = adInfoAdapter.fromJson(reader) ?: throw c_2.w("adInfo", "ad_info", reader)

                3 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw c_2.w(
                        "createdAt",
                        "created_at",
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> lastMessage = lastMessageAdapter.fromJson(reader) ?: throw c_2.w(
                    "lastMessage",
                    "last_message", reader
                )

                5 -> {
                    unseen = intAdapter.fromJson(reader) ?: throw c_2.w("unseen", "unseen", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    reader.W()
                    reader.X()
                }
            }
        }
        reader.e()
        // -43 is -1 with bits 1, 3 and 5 cleared (2 + 8 + 32 = 42), so every defaulted field was
        // present.
        return if (mask0 == -43) {
            // The three required fields are checked on both paths, so a missing required key fails
            // the same way whether or not defaults are used.
            ConversationItem(
                senderInfo = senderInfo ?: throw c_2.o("senderInfo", "sender_info", reader),
                conversationId = conversationId as String,
                adInfo = adInfo ?: throw c_2.o("adInfo", "ad_info", reader),
                createdAt = createdAt as String,
                lastMessage = lastMessage ?: throw c_2.o("lastMessage", "last_message", reader),
                unseen = unseen as Int
            )
        } else {
            // The parameter types must match the declared order exactly: six fields, then the mask
            // int, then the trailing extra argument. Reordering the class fields breaks this
            // lookup at runtime.
            val localConstructor: Constructor<ConversationItem> = constructorRef ?: ConversationItem::class.java.getDeclaredConstructor(
                UserInfo::class.java, String::class.java, AdInfo::class.java, String::class.java,
                LastMessage::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                c_2.c
            ).also { constructorRef = it }
            // Null values for unread defaulted fields are ignored, because their mask bits remain
            // set.
            localConstructor.newInstance(
                senderInfo ?: throw c_2.o("senderInfo", "sender_info", reader),
                conversationId,
                adInfo ?: throw c_2.o("adInfo", "ad_info", reader), createdAt,
                lastMessage ?: throw c_2.o("lastMessage", "last_message", reader),
                unseen, mask0, null
            )
        }
    }

    /**
     * Every field is written, including those equal to their defaults, so the output always has
     * all six keys.
     */
    override fun toJson(writer: s_2, value_: ConversationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.o("sender_info")
        userInfoAdapter.toJson(writer, value_.senderInfo)
        writer.o("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.o("ad_info")
        adInfoAdapter.toJson(writer, value_.adInfo)
        writer.o("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.o("last_message")
        lastMessageAdapter.toJson(writer, value_.lastMessage)
        writer.o("unseen")
        intAdapter.toJson(writer, value_.unseen)
        writer.g()
    }
}
