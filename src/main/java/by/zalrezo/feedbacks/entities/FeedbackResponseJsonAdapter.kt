/*
 * Converts FeedbackResponse objects to and from JSON. It works the same way as the reply adapter,
 * but with thirteen keys, two list fields and a nested reply object. fromJson clears one mask bit
 * for each of the twelve defaultable keys it reads. If every bit is cleared, it calls the plain
 * constructor directly. Otherwise it calls a cached reflective defaults constructor, which fills
 * in each absent property from the class's own default. toJson always writes all thirteen keys in
 * the same order as the options table, delegating each value to its child adapter.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class FeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackResponse>() {
    /**
     * Indexes 0 to 12 from selectName follow this key order, so the when branches in fromJson must
     * match it exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sender_id",
            "checkboxes", "created_at", "extra", "text_review", "score", "reply", "images",
            "is_seller", "segment", "complaint_allowed", "published")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "senderId")

    /**
     * Built with Types.newParameterizedType because a plain class object cannot carry the String
     * element type; images uses the same approach for its element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "checkboxes")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableFeedbackExtraResponseAdapter: JsonAdapter<FeedbackExtraResponse?> =
            moshi.adapter(FeedbackExtraResponse::class.java, emptySet(), "senderInfo")

    /**
     * Nested reply objects are read and written through whatever adapter Moshi returns for
     * FeedbackReplyResponse.
     */
    private val nullableFeedbackReplyResponseAdapter: JsonAdapter<FeedbackReplyResponse?> =
            moshi.adapter(FeedbackReplyResponse::class.java, emptySet(), "reply")

    private val listOfFeedbackImageResponseAdapter:
            JsonAdapter<List<FeedbackImageResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FeedbackImageResponse::class.java), emptySet(), "images")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSeller")

    private val nullableFeedbackSegmentTypeAdapter:
            JsonAdapter<FeedbackSegmentType?> =
            moshi.adapter(FeedbackSegmentType::class.java, emptySet(), "segmentType")

    /**
     * Looked up once, on the first read where some defaultable key is missing, then reused;
     * Volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackResponse>? = null

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        // These locals start at false only to satisfy the later !!. The class default for
        // published is true, so an absent published key must not pass false. Its bit 4096 stays
        // set, and the constructor then applies true.
        var isSeller: Boolean? = false
        var isComplaintAllowed: Boolean? = false
        var published: Boolean? = false

        reader.beginObject()
        // Bits 1 to 12 map to sender_id through published in options order; id keeps no bit
        // because it has no default.
        var mask = -1
        var id: String? = null
        var senderId: String? = null
        var checkboxes: List<String>? = null
        var createdAt: ZonedDateTime? = null
        var senderInfo: FeedbackExtraResponse? = null
        var text: String? = null
        var score: String? = null
        var reply: FeedbackReplyResponse? = null
        var images: List<FeedbackImageResponse>? = null
        var segmentType: FeedbackSegmentType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for id fails immediately; a missing id fails only after the whole
                    // object is read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    senderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Unlike the nullable fields, a JSON null list is an error; only an absent key
                    // gets the empty-list default.
                    checkboxes = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("checkboxes", "checkboxes", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    senderInfo = nullableFeedbackExtraResponseAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    score = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // A JSON null reply is kept as null, and the bit is still cleared, so the
                    // class default is not applied.
                    reply = nullableFeedbackReplyResponseAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    images = listOfFeedbackImageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("images", "images", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    isSeller = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSeller", "is_seller", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    segmentType = nullableFeedbackSegmentTypeAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    isComplaintAllowed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isComplaintAllowed", "complaint_allowed",
                                    reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    // A null published value is rejected rather than replaced by the default true.
                    published = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("published", "published", reader)
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()
        // -8191 is -1 with bits 1 to 12 (sum 8190) cleared, meaning all twelve defaultable keys
        // were present. The !! calls hold because each bit is cleared only after a non-null value
        // was stored. A body with only id and score leaves the mask at -65 and takes the
        // reflective path.
        if (mask == -8191) {
            return FeedbackResponse(id ?: throw Util.missingProperty("id", "id", reader),
                    senderId, checkboxes!!, createdAt, senderInfo, text, score, reply, images!!,
                    isSeller!!, segmentType, isComplaintAllowed!!, published!!)
        }

        var constructorRef = constructorRef
        if (constructorRef == null) {
            // Both list parameters are given as List::class.java because element types are not
            // part of the constructor signature; the last two types are the int mask and the
            // marker.
            constructorRef = FeedbackResponse::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, List::class
                            .java, ZonedDateTime::class.java, FeedbackExtraResponse::class.java,
                            String::class.java, String::class.java, FeedbackReplyResponse::class
                            .java, List::class.java, Boolean::class.java, FeedbackSegmentType::class
                            .java, Boolean::class.java, Boolean::class.java, Int::class
                            .javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }

        // Fifteen slots: thirteen properties, the mask, and null for the marker parameter.
        val arguments = arrayOfNulls<Any>(15)
        arguments[0] = id ?: throw Util.missingProperty("id", "id", reader)
        arguments[1] = senderId
        arguments[2] = checkboxes
        arguments[3] = createdAt
        arguments[4] = senderInfo
        arguments[5] = text
        arguments[6] = score
        arguments[7] = reply
        arguments[8] = images
        arguments[9] = isSeller
        arguments[10] = segmentType
        arguments[11] = isComplaintAllowed
        arguments[12] = published
        arguments[13] = mask
        arguments[14] = null
        return constructorRef.newInstance(*arguments)
    }

    override fun toJson(writer: JsonWriter, value: FeedbackResponse?) {
        // A null root value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        // Writes all thirteen keys on every call, whether or not their values equal the defaults.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sender_id")
        nullableStringAdapter.toJson(writer, value.senderId)
        writer.name("checkboxes")
        listOfStringAdapter.toJson(writer, value.checkboxes)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("extra")
        nullableFeedbackExtraResponseAdapter.toJson(writer, value.senderInfo)
        writer.name("text_review")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value.score)
        writer.name("reply")
        nullableFeedbackReplyResponseAdapter.toJson(writer, value.reply)
        writer.name("images")
        listOfFeedbackImageResponseAdapter.toJson(writer, value.images)
        writer.name("is_seller")
        booleanAdapter.toJson(writer, value.isSeller)
        writer.name("segment")
        nullableFeedbackSegmentTypeAdapter.toJson(writer, value.segmentType)
        writer.name("complaint_allowed")
        booleanAdapter.toJson(writer, value.isComplaintAllowed)
        writer.name("published")
        booleanAdapter.toJson(writer, value.published)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact result length: 21 characters of prefix, 16 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("FeedbackResponse")
            .append(')')
            .toString()
}
