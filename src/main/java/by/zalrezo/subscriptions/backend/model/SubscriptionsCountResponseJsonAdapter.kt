/*
 * Converts SubscriptionsCountResponse to and from a JSON object with two integers, followers and
 * followings. fromJson collects both into nullable locals while scanning the object and skips
 * other names. It builds the result only after the object is closed, so either key may come first.
 * toJson writes both keys in a fixed order.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionsCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionsCountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("followers", "followings")
    /**
     * A single Int adapter serves both fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "followers")

    override fun fromJson(reader: JsonReader): SubscriptionsCountResponse {
        var followers: Int? = null
        var followings: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order: 0 is followers, 1 is followings and -1 is
            // anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> followers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers", "followers",
                    reader)
                1 -> followings = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followings", "followings",
                    reader)
            }
        }
        reader.endObject()
        // Example: {"followings":5,"x":1,"followers":3} gives followers 3 and followings 5;
        // without followings it throws after the whole object has been read.
        return SubscriptionsCountResponse(
            followers = followers ?: throw Util.missingProperty("followers", "followers", reader),
            followings = followings ?: throw Util.missingProperty("followings", "followings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionsCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followers")
        intAdapter.toJson(writer, value_.followers)
        writer.name("followings")
        intAdapter.toJson(writer, value_.followings)
        writer.endObject()
    }

    /**
     * 48 is the exact built length: 21 + 26 + 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SubscriptionsCountResponse").append(')')
    }
}
