/*
 * Reads and writes a ShowCall as a JSON object whose only known key, "account_id", holds a
 * nullable list of longs; the list itself goes through an adapter that Moshi supplies. While
 * reading, fromJson records in a bitmask whether the key appeared. If it did, the public
 * constructor gets the parsed value. If it did not, the synthetic defaults constructor is found by
 * reflection, cached, and given the mask so that the class's own default fills the parameter.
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
 * GeneratedJsonAdapter for [ShowCall]
 */
public class ShowCallJsonAdapter(moshi: Moshi) : JsonAdapter<ShowCall>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_id")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Long::class.javaObjectType), emptySet(), "accountId")

    @Volatile
    private var constructorRef: Constructor<ShowCall>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ShowCall").append(')')
    }

    override fun fromJson(reader: JsonReader): ShowCall {
        var accountId: List<Long>? = null
        // All bits start set, so a set bit 0 means accountId was never seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    accountId = this.nullableListOfLongAdapter.fromJson(reader)
                    // -1 and 0xfffffffe gives 0xfffffffe, which marks the key as present even when
                    // its JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are consumed so that the loop can go on to the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            ShowCall(
                accountId = accountId
            )
        } else {
            // The lookup happens on first use only; concurrent first calls may each look it up
            // before one of them stores it.
            val localConstructor: Constructor<ShowCall> = constructorRef ?:
            ShowCall::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker slot, and the mask's set bit 0 tells the
            // constructor to use the default for accountId.
            localConstructor.newInstance(
                accountId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShowCall?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        // The key is always written; a null list is passed on to the list adapter as is.
        this.nullableListOfLongAdapter.toJson(writer, value_.accountId)
        writer.endObject()
    }
}
