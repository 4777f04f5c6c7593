/*
 * Parses and writes FeedbackInfo, whose two properties both have default values, so parsing has to
 * track which keys actually appeared. fromJson clears one mask bit for each key it reads. If both
 * keys were read, it calls the primary constructor. Otherwise it calls the synthetic
 * default-arguments constructor with the mask, so Kotlin fills in the properties that were not
 * set.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overall_score", "count")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rating")

    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<FeedbackInfo>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FeedbackInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackInfo {
        var rating: String? = null
        var count: Int? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rating = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, which stands for rating. A JSON null still counts as present
                    // and is passed through instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, if both keys were read, -1 with bits 0 and 1 cleared gives 0xfffffffc, so
        // this fast path is taken. If only count was present, mask0 is 0xfffffffd and bit 0 is
        // still set.
        if (mask0 == 0xfffffffc.toInt()) {
            return FeedbackInfo(
                rating,
                count
            )
        }
        // The synthetic constructor takes the two properties, then the int mask, then a marker
        // parameter, which is passed as null below.
        val localConstructor: Constructor<FeedbackInfo> = this.constructorRef ?: FeedbackInfo::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            rating,
            count,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overall_score")
        nullableStringAdapter.toJson(writer, value_.rating)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
