package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.adapter.c_2

/**
 * Adapter for IsFollowerResponse. It reads only "is_follower" and skips every other key.
 */
class IsFollowerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IsFollowerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_follower")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFollower")

    override fun fromJson(reader: JsonReader): IsFollowerResponse {
        var isFollower: Boolean? = null
        reader.o()
        while (reader.w()) {
            // A result of -1 means the name is not in options. Both the name and its value are
            // skipped.
            when (reader.X(options)) {
                -1 -> {
                    reader.f0()
                    reader.g0()
                }
                // An explicit JSON null fails here, before the missing-key check runs.
                0 -> isFollower = booleanAdapter.fromJson(reader) ?: throw c_2.w(
                    "isFollower", "is_follower",
                    reader
                )
            }
        }
        reader.r()
        // A body without "is_follower" throws. No default is used.
        return IsFollowerResponse(
            isFollower = isFollower ?: throw c_2.o("isFollower", "is_follower", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsFollowerResponse?) {
        // Null input is rejected. The caller has to wrap the adapter with nullSafe() to write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.N("is_follower")
        booleanAdapter.toJson(writer, value_.isFollower)
        writer.x()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IsFollowerResponse").append(')')
    }
}
