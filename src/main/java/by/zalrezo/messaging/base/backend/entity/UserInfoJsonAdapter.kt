/*
 * Converts UserInfo to and from a JSON object with the keys avatar_url, name and id. Reading walks
 * the object once and decodes each known key with the string or long adapter. Each key it reads
 * clears one bit in a mask, and the mask then chooses between the plain constructor and a
 * reflective one that applies defaults. Writing emits all three keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>()
{
    /**
     * Looked up at most once per adapter in normal use; two threads racing here would both do the
     * lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "name", "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    override fun fromJson(reader: JsonReader): UserInfo
    {
        var avatarUrl: String? = null
        var name: String? = null
        var id: Long = 0L
        // Bit n is cleared once the n-th property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext())
        {
            // A repeated key is decoded again and the later value wins; clearing the same bit
            // twice changes nothing.
            when (reader.selectName(this.options))
            {
                0 ->
                {
                    // An explicit JSON null throws here, unlike an absent key.
                    avatarUrl = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask = mask and 0x1.inv()
                }
                1 ->
                {
                    name = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x2.inv()
                }
                2 ->
                {
                    id = this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x4.inv()
                }
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 of -1 gives -8, so every key was seen and the casts below
        // cannot fail. If name is absent, the mask stays -6 and the reflective path runs.
        if (mask == -8)
        {
            return UserInfo(avatarUrl as String, name as String, id)
        }
        // Missing properties fall back to the constructor defaults
        val localConstructor: Constructor<UserInfo> = this.constructorRef
                ?: UserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The final null fills the marker parameter slot.
        return localConstructor.newInstance(avatarUrl, name, id, mask, null)
    }
    override fun toJson(writer: JsonWriter, value_: UserInfo?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        this.stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
    /**
     * Capacity 30 equals the length of the text built.
     */
    override fun toString(): String = buildString(30)
    {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
