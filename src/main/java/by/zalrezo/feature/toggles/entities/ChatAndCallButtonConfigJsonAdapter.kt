/*
 * Converts ChatAndCallButtonConfig to and from a JSON object, handing each of the five values to a
 * nested adapter taken from the Moshi instance at construction. Reading records which keys
 * appeared in a bit mask. It then calls either the primary constructor or, if any key was missing,
 * a default-argument constructor that is found by reflection and cached. Writing emits all five
 * keys in a fixed order.
 */
package by.zalrezo.feature.toggles.entities

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ChatAndCallButtonConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAndCallButtonConfig>() {
    /**
     * selectName returns an index into this list, so this order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hide_call", "hide_web_shop_link", "hide_chat",
            "show_call", "show_chat")

    private val nullableHideCallAdapter: JsonAdapter<HideCall?> = moshi.adapter(HideCall::class.java, emptySet(),
            "hideCall")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "hideWebShopLink")

    private val nullableHideChatAdapter: JsonAdapter<HideChat?> = moshi.adapter(HideChat::class.java, emptySet(),
            "hideChat")

    private val nullableShowCallAdapter: JsonAdapter<ShowCall?> = moshi.adapter(ShowCall::class.java, emptySet(),
            "showCall")

    private val nullableShowChatAdapter: JsonAdapter<ShowChat?> = moshi.adapter(ShowChat::class.java, emptySet(),
            "showChat")

    /**
     * Looked up only on the first read that lacks a key, then reused; racing threads each store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChatAndCallButtonConfig>? = null

    /**
     * The capacity 45 is the exact result length: a 21-character prefix, a 23-character name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChatAndCallButtonConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatAndCallButtonConfig? {
        var hideCall: HideCall? = null
        var hideWebShopLink: Boolean? = null
        var hideChat: HideChat? = null
        var showCall: ShowCall? = null
        var showChat: ShowChat? = null
        // Starts with all bits set, and each key read clears its own bit, from bit 0 for hide_call
        // to bit 4 for show_chat. A bit still set means that parameter takes its default. A key
        // sent as JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {hideCall = nullableHideCallAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()}
                1 -> {hideWebShopLink = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()}
                2 -> {hideChat = nullableHideChatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()}
                3 -> {showCall = nullableShowCallAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()}
                4 -> {showChat = nullableShowChatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()}
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped before
                    // its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was present.
        if (mask0 == 0xffffffe0.toInt()) {
            return ChatAndCallButtonConfig(
                hideCall = hideCall,
                hideWebShopLink = hideWebShopLink,
                hideChat = hideChat,
                showCall = showCall,
                showChat = showChat
            )
        } else {
            // The Int parameter receives the mask; the marker parameter type selects the
            // default-argument constructor and gets null.
            val localConstructor: Constructor<ChatAndCallButtonConfig> = this.constructorRef ?:
            ChatAndCallButtonConfig::class.java.getDeclaredConstructor(HideCall::class.java,
                    Boolean::class.javaObjectType, HideChat::class.java, ShowCall::class.java,
                    ShowChat::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: JSON holding only hide_chat leaves mask0 at 0xfffffffb, so the other four
            // fields take their defaults.
            return localConstructor.newInstance(hideCall, hideWebShopLink, hideChat, showCall, showChat, mask0, null)
        }
    }

    /**
     * A null value throws rather than being written; null fields are still passed on to their
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ChatAndCallButtonConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hide_call")
        nullableHideCallAdapter.toJson(writer, value_.hideCall)
        writer.name("hide_web_shop_link")
        nullableBooleanAdapter.toJson(writer, value_.hideWebShopLink)
        writer.name("hide_chat")
        nullableHideChatAdapter.toJson(writer, value_.hideChat)
        writer.name("show_call")
        nullableShowCallAdapter.toJson(writer, value_.showCall)
        writer.name("show_chat")
        nullableShowChatAdapter.toJson(writer, value_.showChat)
        writer.endObject()
    }
}
