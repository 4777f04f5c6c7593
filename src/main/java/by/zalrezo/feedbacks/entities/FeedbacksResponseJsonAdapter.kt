/*
 * Converts FeedbacksResponse to and from JSON through Moshi, using one adapter per field type
 * resolved once at construction. Reading walks the object key by key and records in a bit mask
 * which defaulted properties were present. It then builds the result with the plain constructor,
 * or with the reflectively found and cached synthetic defaults constructor when any default is
 * needed. Writing emits all five keys in a fixed order.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FeedbacksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbacksResponse>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 is is_mine through 4 for
     * total_sent_by_user, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "is_mine",
            "without_score_start_idx",
            "feedbacks",
            "count_by_scores",
            "total_sent_by_user"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isMine"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "withoutScoreStartIndex"
    )

    private val listOfFeedbackResponseAdapter:
            JsonAdapter<List<FeedbackResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
            FeedbackResponse::class.java),
            emptySet(),
            "feedbacks"
    )

    /**
     * Its result is not null-checked in fromJson, so a null read here leaves countByScores null
     * instead of throwing.
     */
    private val nullableFeedbackCountByScoresResponseAdapter:
            JsonAdapter<FeedbackCountByScoresResponse?> = moshi.adapter(
            FeedbackCountByScoresResponse::class.java,
            emptySet(),
            "countByScores"
    )

    /**
     * Caches the reflective defaults constructor after the first lookup; volatile makes the stored
     * reference visible across threads, and two threads racing on the first lookup just resolve it
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbacksResponse>? = null

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(FeedbacksResponse): 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = StringBuilder(39).apply {
        append("GeneratedJsonAdapter(")
        append("FeedbacksResponse")
        append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): FeedbacksResponse? {
        // These starting values are placeholders: when a key is absent, its mask bit stays set and
        // the synthetic constructor substitutes the declared default, so withoutScoreStartIndex
        // ends up -1, not this 0.
        var isMine: Boolean? = false
        var withoutScoreStartIndex: Int? = 0
        var feedbacks: List<FeedbackResponse>? = null
        var countByScores: FeedbackCountByScoresResponse? = null
        var total: Int? = 0
        reader.beginObject()
        // All bits start set; bit i is cleared once parameter i with a default is read, and a bit
        // still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isMine = booleanAdapter.fromJson(reader)
                    if (isMine == null) {
                        throw Util.unexpectedNull(
                                "isMine",
                                "is_mine",
                                reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    withoutScoreStartIndex = intAdapter.fromJson(reader)
                    if (withoutScoreStartIndex == null) {
                        throw Util.unexpectedNull(
                                "withoutScoreStartIndex",
                                "without_score_start_idx",
                                reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // feedbacks has no default, so it gets no mask bit; an explicit null throws
                    // here, and an absent key throws missingProperty after the loop.
                    feedbacks = listOfFeedbackResponseAdapter.fromJson(reader)
                    if (feedbacks == null) {
                        throw Util.unexpectedNull(
                                "feedbacks",
                                "feedbacks",
                                reader)
                    }
                }
                3 -> {
                    countByScores = nullableFeedbackCountByScoresResponseAdapter.fromJson(reader)
                }
                4 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull(
                                "total",
                                "total_sent_by_user",
                                reader)
                    }
                    // total is the fifth parameter, so its bit is 1 shl 4, that is 0x10.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffec is -1 with bits 0x1, 0x2 and 0x10 cleared, so it matches only when is_mine,
        // without_score_start_idx and total_sent_by_user were all read; bits 0x4 and 0x8 are never
        // cleared, since those parameters have no defaults.
        if (mask0 == 0xffffffec.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return FeedbacksResponse(
                    isMine = isMine!!,
                    withoutScoreStartIndex = withoutScoreStartIndex!!,
                    feedbacks = feedbacks ?: throw Util.missingProperty(
                            "feedbacks",
                            "feedbacks",
                            reader),
                    countByScores = countByScores,
                    total = total!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<FeedbacksResponse> = this.constructorRef ?:
            FeedbacksResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    FeedbackCountByScoresResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // The arguments follow the synthetic signature: the five properties, then the mask as an
        // int, then a null marker that only distinguishes this constructor.
        return localConstructor.newInstance(
                isMine,
                withoutScoreStartIndex,
                feedbacks ?: throw Util.missingProperty(
                        "feedbacks",
                        "feedbacks",
                        reader),
                countByScores,
                total,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbacksResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value.isMine)
        writer.name("without_score_start_idx")
        intAdapter.toJson(writer, value.withoutScoreStartIndex)
        writer.name("feedbacks")
        listOfFeedbackResponseAdapter.toJson(writer, value.feedbacks)
        writer.name("count_by_scores")
        nullableFeedbackCountByScoresResponseAdapter.toJson(writer, value.countByScores)
        writer.name("total_sent_by_user")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
