/*
 * Converts SubscriptionsResponse to and from JSON with the keys users and cursor, skipping any
 * other key. fromJson records in a bit mask whether cursor was present. If it was, the primary
 * constructor is called directly. If not, the Kotlin defaults constructor is looked up by
 * reflection, cached and called, so the declared default of nextPage applies. A missing or null
 * users list fails, but cursor may be null.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users", "cursor")
    private val listOfUserResponseAdapter: JsonAdapter<List<UserResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserResponse::class.java),
            emptySet(), "users")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "nextPage")

    /**
     * Caches the defaults constructor; concurrent first calls may each look it up, and the last
     * stored one is kept.
     */
    @Volatile private var constructorRef: Constructor<SubscriptionsResponse>? = null

    override fun fromJson(reader: JsonReader): SubscriptionsResponse {
        var users: List<UserResponse>? = null
        var nextPage: Long? = null
        // All bits set means every defaultable parameter still needs its default; bit 1 (value 2)
        // stands for nextPage, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> users = listOfUserResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                    "users", reader)
                1 -> {
                    nextPage = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into 0xFFFFFFFD (-3), which marks nextPage as
                    // supplied even when the JSON value is null.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Without "cursor" the defaults constructor applies the declared default of nextPage
        return when {
            // Example: {"users":[],"cursor":7} leaves mask0 at -3 and builds directly with
            // nextPage 7, while {"users":[]} keeps -1 and takes the reflective branch.
            mask0 == 0xFFFFFFFD.toInt() -> SubscriptionsResponse(
                users = users ?: throw Util.missingProperty("users", "users", reader),
                nextPage = nextPage
            )
            else -> {
                val localConstructor: Constructor<SubscriptionsResponse> =
                    constructorRef ?: SubscriptionsResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
                localConstructor.newInstance(
                    users ?: throw Util.missingProperty("users", "users", reader),
                    nextPage,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("users")
        listOfUserResponseAdapter.toJson(writer, value_.users)
        writer.name("cursor")
        nullableLongAdapter.toJson(writer, value_.nextPage)
        writer.endObject()
    }

    /**
     * 43 is the exact built length: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubscriptionsResponse").append(')')
    }
}
