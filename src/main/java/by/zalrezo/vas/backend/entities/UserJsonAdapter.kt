/*
 * Converts User to and from JSON with Moshi, using a boxed Int adapter, a Boolean adapter and one
 * String adapter shared by all five string fields. fromJson reads the seven keys in any order,
 * skips unknown ones and tracks which keys were present in a bit mask before building the User.
 * The reflective defaults constructor it falls back to is looked up once and cached. toJson writes
 * all seven names in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Each key's position is the selectName index matched by the when branches below: account_id
     * is 0 and sname is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "email", "fname", "name",
            "participation", "phone", "sname")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null maps to a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "accountId")

    /**
     * Reused for email, fname, name, phone and sname, even though only one field name is passed
     * here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "participation")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * 26 is the exact length: 21 characters for the prefix, 4 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    override fun fromJson(reader: JsonReader): User {
        return reader.run {
            var accountId: Int? = null
            var email: String? = null
            var fname: String? = null
            var name: String? = null
            var participation: Boolean? = null
            var phone: String? = null
            var sname: String? = null
            // Bit i stands for the key at option index i, from 0x1 for account_id to 0x40 for
            // sname. Reading a key clears its bit even when its value is JSON null.
            var `_mask` = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        accountId = nullableIntAdapter.fromJson(this)
                        `_mask` = `_mask` and (0x1.inv())
                    }
                    1 -> {
                        email = nullableStringAdapter.fromJson(this)
                        `_mask` = `_mask` and (0x2.inv())
                    }
                    2 -> {
                        fname = nullableStringAdapter.fromJson(this)
                        `_mask` = `_mask` and (0x4.inv())
                    }
                    3 -> {
                        name = nullableStringAdapter.fromJson(this)
                        `_mask` = `_mask` and (0x8.inv())
                    }
                    4 -> {
                        participation = nullableBooleanAdapter.fromJson(this)
                        `_mask` = `_mask` and (0x10.inv())
                    }
                    5 -> {
                        phone = nullableStringAdapter.fromJson(this)
                        `_mask` = `_mask` and (0x20.inv())
                    }
                    6 -> {
                        sname = nullableStringAdapter.fromJson(this)
                        `_mask` = `_mask` and (0x40.inv())
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // An unmatched name is left unconsumed by selectName, so the name and its
                        // value are both skipped to keep the reader aligned.
                        skipValue()
                    }
                }
            }
            endObject()
            if (`_mask` == (0x80.inv())) {
                // All parameters present, invoke the primary constructor
                return@run User(
                    accountId = accountId,
                    email = email,
                    fname = fname,
                    name = name,
                    participation = participation,
                    phone = phone,
                    sname = sname
                )
            }

            // Reached whenever the mask comparison above does not match. The parameter types
            // mirror User's properties in order, followed by the Int mask and the constructor
            // marker.
            val localConstructor: Constructor<User> = this@UserJsonAdapter.constructorRef ?:
                    User::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@UserJsonAdapter.constructorRef = it }
            // Mask bits that are still set tell the constructor which parameters to replace with
            // their defaults, which are null for every field here; the marker argument is passed
            // as null.
            localConstructor.newInstance(
                accountId,
                email,
                fname,
                name,
                participation,
                phone,
                sname,
                `_mask`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, user: User?) {
        // A null User has no object to write, so it is rejected here instead of being written as
        // JSON null.
        if (user == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field goes to its adapter even when it is null; whether the name then appears in
        // the output depends on the writer's serializeNulls setting.
        return writer.run {
            beginObject()
            name("account_id")
            nullableIntAdapter.toJson(this, user.accountId)
            name("email")
            nullableStringAdapter.toJson(this, user.email)
            name("fname")
            nullableStringAdapter.toJson(this, user.fname)
            name("name")
            nullableStringAdapter.toJson(this, user.name)
            name("participation")
            nullableBooleanAdapter.toJson(this, user.participation)
            name("phone")
            nullableStringAdapter.toJson(this, user.phone)
            name("sname")
            nullableStringAdapter.toJson(this, user.sname)
            endObject()
        }
    }
}
