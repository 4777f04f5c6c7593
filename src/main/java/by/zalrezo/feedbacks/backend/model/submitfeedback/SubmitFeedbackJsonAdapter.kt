/*
 * Converts SubmitFeedback to and from a JSON object, using one adapter per property type obtained
 * from the supplied Moshi instance. fromJson reads keys into nullable locals and records in a bit
 * mask which defaulted properties appeared. It then builds the object through the primary
 * constructor when every one appeared, or otherwise through Kotlin's default-argument constructor,
 * found by reflection and cached in constructorRef. toJson writes all nine keys in a fixed order.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubmitFeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitFeedback>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is template_id through 8 for
     * segmentType, and unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("template_id",
            "segment", "ad_id", "advertiser_id", "feedback_id", "questions", "text_review",
            "image_ids", "segmentType")
    /**
     * A non-null primitive adapter for template_id; the nullable adapters below let segment,
     * ad_id, advertiser_id, feedback_id, text_review and image_ids carry JSON null, and one string
     * adapter serves both advertiser_id and feedback_id.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "segment")
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "adId")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "userId")
    private val listOfSubmitFeedbackQuestionAdapter:
            JsonAdapter<List<SubmitFeedbackQuestion>> =
            moshi.adapter<List<SubmitFeedbackQuestion>>(Types.newParameterizedType(List::class.java,
            SubmitFeedbackQuestion::class.java), emptySet(), "questions")
    private val nullableSubmitFeedbackTextReviewAdapter: JsonAdapter<SubmitFeedbackTextReview?> =
            moshi.adapter<SubmitFeedbackTextReview?>(SubmitFeedbackTextReview::class.java,
            emptySet(), "textReview")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "images")
    private val feedbackSegmentTypeAdapter: JsonAdapter<FeedbackSegmentType> =
            moshi.adapter<FeedbackSegmentType>(FeedbackSegmentType::class.java, emptySet(),
            "segmentType")

    /**
     * The default-argument constructor is cached after the first lookup; it is volatile so other
     * threads see the write, and concurrent first uses at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubmitFeedback>? = null

    override fun fromJson(reader: JsonReader): SubmitFeedback {
        var id: Int? = null
        var segment: Int? = null
        var adId: Long? = null
        var userId: String? = null
        var feedbackId: String? = null
        var questions: List<SubmitFeedbackQuestion>? = null
        var textReview: SubmitFeedbackTextReview? = null
        var images: List<String>? = null
        var segmentType: FeedbackSegmentType? = null
        // The mask starts with every bit set. Bits 1 to 8 stand for segment through segmentType,
        // and each bit is cleared when its key is read, so a bit still set marks a property left
        // to its default. template_id never clears a bit because it has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // template_id must be present and non-null: JSON null throws unexpectedNull here,
                // and absence throws missingProperty after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "template_id", reader)
                1 -> {
                    segment = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    adId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    feedbackId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // questions and segmentType may be absent but not JSON null, which throws; the
                    // other defaulted keys store null as given.
                    questions = listOfSubmitFeedbackQuestionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("questions", "questions", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    textReview = nullableSubmitFeedbackTextReviewAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    images = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    segmentType = feedbackSegmentTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("segmentType", "segmentType", reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -511 is -1 with bits 1 through 8 (0x1FE = 510) cleared, so every defaulted key was
        // present. A body holding only template_id and questions leaves mask0 at -33 (-1 with 0x20
        // cleared) and takes the reflective path instead.
        if (mask0 == -511) {
            // The !! on questions and segmentType cannot fail here, because their branches throw
            // on null and the mask shows both keys were read.
            return SubmitFeedback(
                    id = id ?: throw Util.missingProperty("id", "template_id", reader),
                    segment = segment,
                    adId = adId,
                    userId = userId,
                    feedbackId = feedbackId,
                    questions = questions!!,
                    textReview = textReview,
                    images = images,
                    segmentType = segmentType!!
            )
        } else {
            // The parameter list mirrors the primary constructor, then adds the int mask and the
            // marker type that Kotlin appends to its default-argument constructor.
            val localConstructor: Constructor<SubmitFeedback> = this.constructorRef ?:
                    SubmitFeedback::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, List::class.java, SubmitFeedbackTextReview::class.java,
                    List::class.java, FeedbackSegmentType::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Set bits in mask0 tell the constructor which arguments to replace with their
            // declared defaults, so an absent segmentType becomes REGULAR and an absent image_ids
            // becomes an empty list; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "template_id", reader),
                    segment,
                    adId,
                    userId,
                    feedbackId,
                    questions,
                    textReview,
                    images,
                    segmentType,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubmitFeedback?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, the nullable ones through their nullable adapters; whether a null
        // value actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("template_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("segment")
        nullableIntAdapter.toJson(writer, value_.segment)
        writer.name("ad_id")
        nullableLongAdapter.toJson(writer, value_.adId)
        writer.name("advertiser_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("feedback_id")
        nullableStringAdapter.toJson(writer, value_.feedbackId)
        writer.name("questions")
        listOfSubmitFeedbackQuestionAdapter.toJson(writer, value_.questions)
        writer.name("text_review")
        nullableSubmitFeedbackTextReviewAdapter.toJson(writer, value_.textReview)
        writer.name("image_ids")
        nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.name("segmentType")
        feedbackSegmentTypeAdapter.toJson(writer, value_.segmentType)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the built string: 21 for the prefix, 14 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SubmitFeedback").append(')')
    }
}
