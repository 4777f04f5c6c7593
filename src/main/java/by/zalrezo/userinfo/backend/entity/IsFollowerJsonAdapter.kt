/*
 * Moshi-generated adapter mapping IsFollower to the JSON name is_follower. It has no defaulted
 * parameter, so it needs no mask or reflection; instead it fails on a missing or null flag.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class IsFollowerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IsFollower>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_follower")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFollower")

  /**
   * Capacity 32 equals the length of GeneratedJsonAdapter(IsFollower): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("IsFollower").append(')') }

  override fun fromJson(reader: JsonReader): IsFollower {
    var isFollower: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws here; a repeated key overwrites the earlier value.
        0 -> isFollower = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollower",
            "is_follower", reader)
      }
    }
    reader.endObject()
    return IsFollower(
      isFollower = isFollower ?: throw Util.missingProperty("isFollower", "is_follower",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsFollower?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("is_follower")
    booleanAdapter.toJson(writer, value_.isFollower)
    writer.endObject()
  }
}
