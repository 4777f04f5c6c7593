/*
 * Reads and writes HideChat as a JSON object, delegating both lists to adapters obtained from
 * Moshi when this adapter is built. While reading, a bit mask tracks which keys were seen. That
 * mask decides between the primary constructor and a reflective default-argument constructor,
 * which is cached after first use. Writing always outputs both keys.
 */
package by.zalrezo.feature.toggles.entities

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class HideChatJsonAdapter(moshi: Moshi) : JsonAdapter<HideChat>() {
    /**
     * The order here fixes the indices selectName returns for the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "partner_type")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "accountId")

    /**
     * Builds the type List<Int>, so partner_type elements are read as boxed Integers.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "partnerType")

    @Volatile
    private var constructorRef: Constructor<HideChat>? = null

    /**
     * 30 is the exact length: a 21-character prefix, the 8-character name and one parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HideChat").append(')')
    }

    override fun fromJson(reader: JsonReader): HideChat? {
        var accountId: List<Long>? = null
        var partnerType: List<Int>? = null
        // Every bit starts set; reading account_id clears bit 0 and partner_type clears bit 1, and
        // any remaining set bit marks a defaulted parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {accountId = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()}
                1 -> {partnerType = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()}
                -1 -> {
                    // selectName leaves an unmatched name in the reader, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -1 minus its two low bits, so it holds only when both keys appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            return HideChat(
                accountId = accountId,
                partnerType = partnerType
            )
        } else {
            val localConstructor: Constructor<HideChat> = this.constructorRef ?:
            HideChat::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: JSON with only partner_type gives mask0 = 0xfffffffd, so accountId defaults
            // to null.
            return localConstructor.newInstance(accountId, partnerType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HideChat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        nullableListOfLongAdapter.toJson(writer, value_.accountId)
        writer.name("partner_type")
        nullableListOfIntAdapter.toJson(writer, value_.partnerType)
        writer.endObject()
    }
}
