/*
 * Converts UserInfoResponse to and from JSON. fromJson reads the three string keys, throws on any
 * JSON null, and tracks in mask0 which defaulted properties were seen; id is checked separately
 * because it has no default. When both defaulted keys were read it calls the constructor directly.
 * Otherwise it calls the cached reflective constructor so the missing defaults are supplied.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "avatar_url",
        "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    @Volatile
    private var constructorRef: Constructor<UserInfoResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserInfoResponse {
        var id: String? = null
        var avatarUrl: String? = null
        var name: String? = null
        // Only bits 1 and 2 are ever cleared, for avatarUrl and name; bit 0 stays set because id
        // has no default to fall back on.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    // Unlike an absent key, an explicit null for avatar_url or name is an error,
                    // since both properties are non-null Strings.
                    if (avatarUrl == null) {
                        throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is every bit but 1 and 2. For example, {"id":"7","name":"x"} leaves
        // 0xfffffffb, so the reflective path runs and avatarUrl gets its default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults were read, invoke the constructor directly.
            return UserInfoResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                avatarUrl = avatarUrl as String,
                name = name as String
            )
        }
        // Some defaults are missing, use the synthetic default-arguments constructor.
        val localConstructor: Constructor<UserInfoResponse> = this.constructorRef ?:
                UserInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // id is checked again here because this path is also reached when id is missing; the mask
        // makes the constructor ignore the null avatarUrl or name it receives for unread keys.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            avatarUrl,
            name,
            mask0,
            null)
    }

    /**
     * None of the three properties can be null, so the output always carries id, avatar_url and
     * name.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
