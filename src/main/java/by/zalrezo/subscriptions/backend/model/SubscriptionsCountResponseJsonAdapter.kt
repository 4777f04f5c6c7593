package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.adapter.c_2

/**
 * Adapter for SubscriptionsCountResponse. One Int adapter serves both fields.
 */
class SubscriptionsCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionsCountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("followers", "followings")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "followers")

    override fun fromJson(reader: JsonReader): SubscriptionsCountResponse {
        var followers: Int? = null
        var followings: Int? = null
        reader.o()
        while (reader.w()) {
            // The option index follows the order in options: 0 is "followers", 1 is "followings".
            when (reader.X(options)) {
                -1 -> {
                    reader.f0()
                    reader.g0()
                }
                // A null count throws rather than becoming 0.
                0 -> followers = intAdapter.fromJson(reader) ?: throw c_2.w("followers", "followers",
                    reader)
                1 -> followings = intAdapter.fromJson(reader) ?: throw c_2.w("followings", "followings",
                    reader)
            }
        }
        reader.r()
        // Each count must be present, or parsing fails with the name of the missing field.
        return SubscriptionsCountResponse(
            followers = followers ?: throw c_2.o("followers", "followers", reader),
            followings = followings ?: throw c_2.o("followings", "followings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionsCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.N("followers")
        intAdapter.toJson(writer, value_.followers)
        writer.N("followings")
        intAdapter.toJson(writer, value_.followings)
        writer.x()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SubscriptionsCountResponse").append(')')
    }
}
