/*
 * Converts UserInfo to and from a JSON object with Moshi, using one delegate adapter per property.
 * fromJson matches each key against the options table and hands its value to the matching
 * delegate. It clears one mask bit for every key it reads, and the mask then picks either the
 * plain constructor or a cached reflective constructor that applies Kotlin defaults. toJson writes
 * all eight keys in a fixed order using the same delegates, which are built once per adapter
 * instance.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * Reflective constructor that fills in defaults. It is looked up the first time fromJson meets
     * a missing key and reused after that; it is volatile so a value stored by one thread is
     * visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * Each name's position is the index selectName returns, so it must match the when branches in
     * fromJson and the mask bit 1 shl index; reordering the names alone would read values into the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account",
        "ad_count",
        "followings",
        "params",
        "feedback",
        "presence", //ordinal = 5
        "is_follower",
        "is_mine"
    )

    private val nullableAccountAdapter: JsonAdapter<Account?> = moshi.adapter(
        Account::class.java,
        emptySet(),
        "account"
    )

    /**
     * Uses the boxed Int type, so a JSON null for ad_count yields a null adsCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "adsCount"
    )

    private val nullableFollowInfoAdapter: JsonAdapter<FollowInfo?> = moshi.adapter(
        FollowInfo::class.java,
        emptySet(),
        "followings"
    )

    /**
     * The declared result type is non-null; a null params value is rejected in fromJson, not by
     * this adapter.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "params"
    )

    private val nullableFeedbackAdapter: JsonAdapter<Feedback?> = moshi.adapter(
        Feedback::class.java,
        emptySet(),
        "feedback"
    )

    private val nullablePresenceInfoAdapter: JsonAdapter<PresenceInfo?> = moshi.adapter(
        PresenceInfo::class.java,
        emptySet(),
        "presence"
    )

    /**
     * Shared by both is_follower and is_mine.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isFollower"
    )

    override fun fromJson(reader: JsonReader): UserInfo {
        var account: Account? = null
        var adsCount: Int? = null
        var followings: FollowInfo? = null
        var params: Map<String, String>? = null
        var feedback: Feedback? = null
        var presence: PresenceInfo? = null
        var isFollower: Boolean = false
        var isMine: Boolean = false
        // each cleared bit marks a property that was read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value. A repeated key
            // overwrites the earlier value and clears a bit that is already clear, so the mask
            // does not change.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    account = nullableAccountAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    adsCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    followings = nullableFollowInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // params, is_follower and is_mine reject an explicit JSON null with a
                    // JsonDataException naming both the property and the key; the other properties
                    // keep null.
                    params = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "params", "params", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    feedback = nullableFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    presence = nullablePresenceInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isFollower = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFollower", "is_follower", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMine", "is_mine", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with its low eight bits cleared, meaning every key was present. For example,
        // if presence is absent, bit 0x20 stays set, mask0 is -224 and the default path runs. On
        // this path params cannot be null, because its bit is cleared only after the null check.
        if (mask0 == -256) {
            return UserInfo(
                account = account,
                adsCount = adsCount,
                followings = followings,
                params = params as Map<String, String>,
                feedback = feedback,
                presence = presence,
                isFollower = isFollower,
                isMine = isMine
            )
        }

        // some properties are missing: use the synthetic constructor that fills in defaults
        val localConstructor: Constructor<UserInfo> = this.constructorRef
            ?: UserInfo::class.java.getDeclaredConstructor(
                Account::class.java,
                Int::class.javaObjectType,
                FollowInfo::class.java,
                Map::class.java,
                Feedback::class.java,
                PresenceInfo::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed as the Int argument and tells the constructor which parameters to
        // replace with defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            account,
            adsCount,
            followings,
            params,
            feedback,
            presence,
            isFollower,
            isMine,
            mask0,
            null
        )
    }

    /**
     * Writes all eight keys in options order every time, passing nullable properties straight to
     * their delegates.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        nullableAccountAdapter.toJson(writer, value_.account)

        writer.name("ad_count")
        nullableIntAdapter.toJson(writer, value_.adsCount)

        writer.name("followings")
        nullableFollowInfoAdapter.toJson(writer, value_.followings)

        writer.name("params")
        mapOfStringStringAdapter.toJson(writer, value_.params)

        writer.name("feedback")
        nullableFeedbackAdapter.toJson(writer, value_.feedback)

        writer.name("presence")
        nullablePresenceInfoAdapter.toJson(writer, value_.presence)

        writer.name("is_follower")
        booleanAdapter.toJson(writer, value_.isFollower)

        writer.name("is_mine")
        booleanAdapter.toJson(writer, value_.isMine)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("UserInfo")
        append(')')
    }
}
