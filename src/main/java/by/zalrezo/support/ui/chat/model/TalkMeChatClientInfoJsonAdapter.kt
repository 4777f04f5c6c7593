/*
 * Converts TalkMeChatClientInfo to and from JSON objects with the keys name, email and phone.
 * Reading records which keys appeared in a bitmask. It then builds the object either with the
 * plain constructor or with Kotlin's defaults constructor, which it looks up once and caches.
 * Writing always emits all three keys.
 */
package by.zalrezo.support.ui.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class TalkMeChatClientInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TalkMeChatClientInfo>() {
    /**
     * The order of these keys fixes the selectName indices 0, 1 and 2 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Set after the first defaults-constructor lookup; volatile makes the stored reference visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TalkMeChatClientInfo>? = null

    override fun fromJson(reader: JsonReader): TalkMeChatClientInfo {
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        reader.beginObject()

        // All bits start set; reading a key clears its bit: bit 0 for name, bit 1 for email, bit 2
        // for phone.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the field is set to null
                    // rather than left to its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Keys not in options return -1 and are skipped, name and value, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared, so every argument is known and defaults
        // are not needed.
        return if (mask0 == 0xfffffff8.toInt()) {
            TalkMeChatClientInfo(
                name = name,
                email = email,
                phone = phone
            )
        } else {
            // Example: only "name" present gives mask 0xfffffffe; bits 1 and 2 stay set, so the
            // defaults constructor applies defaults for email and phone.
            val localConstructor:Constructor<TalkMeChatClientInfo> = constructorRef ?:
                    TalkMeChatClientInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(name, email, phone, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TalkMeChatClientInfo?) {
        if (value_ == null) {
            // A null value has no object to write, so callers must wrap the adapter with
            // nullSafe() to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TalkMeChatClientInfo").append(')') }
    }
}
