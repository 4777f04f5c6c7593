/*
 * Converts Conversations to and from JSON objects with Moshi. fromJson reads property names in any
 * order and hands each value to a per-type adapter obtained once from the Moshi instance. It
 * records in a bitmask which of the defaulted fields appeared. When all three numeric fields
 * appear it calls the normal constructor; otherwise it reflectively calls Kotlin's synthetic
 * defaults constructor and caches it for later calls. toJson writes all four fields in a fixed
 * order.
 */
package by.zalrezo.messaging.backend.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Conversations].
 */
class ConversationsJsonAdapter(moshi: Moshi) : JsonAdapter<Conversations>() {
    /**
     * Names are matched by index (0 offset, 1 limit, 2 items, 3 conversations), so this order must
     * stay in step with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "items",
            "conversations")
    /**
     * One Int adapter serves offset, limit and items; the last argument only labels the property
     * for error reporting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "offset")
    /**
     * Types.newParameterizedType keeps the ConversationItem element type, so Moshi builds a list
     * adapter for that element rather than for a raw List.
     */
    private val conversationsAdapter: JsonAdapter<List<ConversationItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ConversationItem::class.java), emptySet(), "conversations")

    @Volatile
    private var constructorRef: Constructor<Conversations>? = null

    override fun fromJson(reader: JsonReader): Conversations {
        // These starting values are placeholders: for an absent field, the defaults constructor
        // ignores the passed value and uses the declared default.
        var offset: Int? = 0
        var limit: Int? = 0
        var items: Int? = 0
        var conversations: List<ConversationItem>? = null
        // A set bit i means constructor parameter i takes its default. Starting from -1 (all bits
        // set), each decoded field clears its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null Int throws here rather than falling
                    // back to the default.
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                    "offset", reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                    "limit", reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    items = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    conversations = conversationsAdapter.fromJson(reader)
                    // The conversations property has no default value, so it has no bitmask entry.
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next property,
                    // so unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if the JSON has offset and items but no limit, only bits 0 and 2 are cleared.
        // Bit 1 stays set, so this check fails and the defaults constructor supplies limit = 0.
        return if (mask == 0x00000007.inv()) {
            // All parameters present - invoke the constructor.
            Conversations(offset = offset!!, limit = limit!!, items = items!!, conversations = conversations)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Conversations> =
                    this.constructorRef ?: Conversations::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the synthetic signature requested above: the four properties, then
            // the mask, then null for the marker parameter.
            localConstructor.newInstance(offset, limit, items, conversations, mask, null
            /*DefaultConstructorMarker*/)
        }
    }

    override fun toJson(writer: JsonWriter, value: Conversations?) {
        // Writing a null value throws; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("items")
        intAdapter.toJson(writer, value.items)
        writer.name("conversations")
        conversationsAdapter.toJson(writer, value.conversations)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(Conversations): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Conversations").append(')')
    }
}
