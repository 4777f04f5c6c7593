/*
 * Converts GameInfo to and from a JSON object with Moshi. fromJson matches keys through options
 * and hands each value to one of three per-type adapters taken from the Moshi instance. It also
 * records in a bitmask which keys appeared, and that mask picks between the plain constructor and
 * a reflective call to the Kotlin defaults constructor. toJson writes the seven keys in one fixed
 * order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameInfo>() {
    /**
     * The key order here fixes the index selectName returns, so each index must match its branch
     * and mask bit in fromJson; a new key needs both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id",
            "email", "fname", "name", "participation", "phone", "sname")

    /**
     * javaObjectType gives the boxed Long, so a JSON null can come back as null instead of failing
     * as a primitive would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "accountId")

    /**
     * One String adapter serves all four string fields: email, fname, name, phone and sname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "participation")

    @Volatile
    private var constructorRef: Constructor<GameInfo>? = null

    /**
     * The capacity 30 equals the length of the finished text, so the builder never grows.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GameInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GameInfo? {
        var accountId: Long? = null
        var email: String? = null
        var fname: String? = null
        var name: String? = null
        var participation: Boolean? = null
        var phone: String? = null
        var sname: String? = null
        // Starts as -1 with every bit set; each key read clears its own bit, so a body holding
        // only "email" leaves 0xfffffffd.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    fname = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    participation = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    sname = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped with its whole value, nested or not; a repeated
                    // known key simply overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 cleared, which happens only when all seven keys were present,
        // even with JSON null values.
        if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GameInfo(
                    accountId = accountId,
                    email = email,
                    fname = fname,
                    name = name,
                    participation = participation,
                    phone = phone,
                    sname = sname
            )
        }
        // Reached when any key was missing; its mask bit is still 1, which tells the defaults
        // constructor to use that parameter's default.
        val localConstructor = constructorRef ?:
                    GameInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        // The trailing null fills the marker parameter, which only exists to set this constructor
        // apart from the normal one.
        return localConstructor.newInstance(
                accountId,
                email,
                fname,
                name,
                participation,
                phone,
                sname,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: GameInfo?) {
        // Throws rather than writing JSON null, so callers must wrap the adapter with nullSafe()
        // to write a nullable GameInfo.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        nullableLongAdapter.toJson(writer, value.accountId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("fname")
        nullableStringAdapter.toJson(writer, value.fname)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("participation")
        nullableBooleanAdapter.toJson(writer, value.participation)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("sname")
        nullableStringAdapter.toJson(writer, value.sname)
        writer.endObject()
    }
}
