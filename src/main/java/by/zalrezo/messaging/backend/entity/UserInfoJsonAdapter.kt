/*
 * Converts UserInfo to and from JSON with Moshi, mapping avatarUrl to avatar_url. One String
 * adapter serves both avatar_url and name, and one Int adapter serves id. fromJson tracks which
 * fields are present in a bitmask written as binary literals. It calls the direct constructor when
 * all three appear and otherwise a cached reflective defaults constructor. toJson writes all three
 * keys in declaration order.
 */
package by.zalrezo.messaging.backend.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UserInfo].
 */
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "name", "id")
    /**
     * Shared by avatarUrl and name, although its label argument names only avatarUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "avatarUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Looked up only when a decode finds a field missing, then reused by later decodes.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun fromJson(reader: JsonReader): UserInfo {
        var avatarUrl: String? = null
        var name: String? = null
        var id: Int? = 0
        // Bits 0b001, 0b010 and 0b100 stand for avatarUrl, name and id; a set bit means the field
        // takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask = mask and 0b0001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0b0010.inv()
                }
                2 -> {
                    // A JSON null for id throws instead of defaulting to 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0b0100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id": 5} clears only bit 2 and leaves 0b011 set, so avatarUrl and name take
        // their declared defaults through the reflective path.
        return if (mask == 0b00000111.inv()) {
            // All parameters present - invoke the constructor.
            UserInfo(avatarUrl = avatarUrl!!, name = name!!, id = id!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserInfo> =
                    this.constructorRef ?: UserInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments: the three properties, then the mask, then null for the marker parameter.
            localConstructor.newInstance(avatarUrl, name, id, mask, null
            /*DefaultConstructorMarker*/)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        // Throws on null; wrap with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 30 is the exact length of GeneratedJsonAdapter(UserInfo): 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
