/*
 * Converts FeedbackCountByScoresResponse to and from a JSON object keyed "0.2" to "1.0", using
 * Moshi's Int adapter for each count. While reading, fromJson clears one bit in a mask for each
 * key it finds. If all five keys appear, it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor, found by reflection and cached, so missing counts fall back to 0.
 * toJson always writes all five keys in a fixed order.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_SINCE_KOTLIN", "DEPRECATION")
class FeedbackCountByScoresResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackCountByScoresResponse>() {
    /**
     * Each key's index here is the number matched by the when branches in fromJson, so the order
     * must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("0.2", "0.4", "0.6", "0.8", "1.0")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "one")
    @Volatile
    private var constructorRef: Constructor<FeedbackCountByScoresResponse>? = null

    override fun fromJson(reader: JsonReader): FeedbackCountByScoresResponse {
        reader.beginObject()
        var one = 0
        var two = 0
        var three = 0
        var four = 0
        var five = 0
        // Starts with all bits set; bits 1, 2, 4, 8 and 16 stand for one to five and are cleared
        // as each key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than defaulted, because the field
                    // is a non-null Int.
                    one = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("one", "0.2", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    two = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("two", "0.4", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    three = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("three", "0.6", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    four = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("four", "0.8", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    five = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("five", "1.0", reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, which means every key was present.
        if (mask == -32) {
            return FeedbackCountByScoresResponse(one, two, three, four, five)
        } else {
            // Example: with only "0.2" and "1.0" present, the mask is -1 & ~1 & ~16 = -18; its set
            // bits 2, 4 and 8 make the constructor use the default 0 for two, three and four.
            val localConstructor = this.constructorRef ?:
            FeedbackCountByScoresResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Concurrent first calls may each look up the constructor, and the last write is
                // the one kept.
                this.constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker parameter that the defaults
            // constructor's signature requires.
            return localConstructor.newInstance(one, two, three, four, five, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackCountByScoresResponse?) {
        if (value == null)
            // Null values must be handled by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        with (writer) {
            beginObject()
            name("0.2")
            intAdapter.toJson(this, value.one)
            name("0.4")
            intAdapter.toJson(this, value.two)
            name("0.6")
            intAdapter.toJson(this, value.three)
            name("0.8")
            intAdapter.toJson(this, value.four)
            name("1.0")
            intAdapter.toJson(this, value.five)
            endObject()
        }
    }

    override fun toString(): String {
        // 51 is the exact length of the resulting string.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("FeedbackCountByScoresResponse").append(')')
        return sb.toString()
    }
}
