/*
 * Converts a ShowChat to and from a JSON object with one key, "account_id", and hands the list of
 * longs to a Moshi-provided adapter. fromJson walks the object, keeps the parsed value, and clears
 * bit 0 of a mask when the key is read. A mask of 0xfffffffe selects the ordinary constructor. Any
 * other mask means the key was absent, and the reflective defaults constructor is used instead.
 * That constructor is stored in a volatile field after its first lookup.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [ShowChat]
 */
public class ShowChatJsonAdapter(moshi: Moshi) : JsonAdapter<ShowChat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_id")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Long::class.javaObjectType), emptySet(), "accountId")

    @Volatile
    private var constructorRef: Constructor<ShowChat>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ShowChat").append(')')
    }

    override fun fromJson(reader: JsonReader): ShowChat {
        var accountId: List<Long>? = null
        // -1 has every bit set; bit 0 stays set until "account_id" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    accountId = this.nullableListOfLongAdapter.fromJson(reader)
                    // Clearing the bit records presence, so an explicit JSON null still counts as
                    // supplied and bypasses the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This only matches when the key was read; a missing key leaves the mask at -1.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ShowChat(
                accountId = accountId
            )
        } else {
            // The parameter list is the List, then the int mask, then the defaults marker,
            // matching the synthetic constructor's signature.
            val localConstructor: Constructor<ShowChat> = constructorRef ?:
            ShowChat::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                accountId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShowChat?) {
        // The adapter writes no null itself; callers that need null output must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        this.nullableListOfLongAdapter.toJson(writer, value_.accountId)
        writer.endObject()
    }
}
