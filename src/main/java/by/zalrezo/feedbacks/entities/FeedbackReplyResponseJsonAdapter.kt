/*
 * Converts FeedbackReplyResponse objects to and from a JSON object with snake_case keys, using one
 * child adapter per field type taken from the Moshi instance at construction. fromJson reads each
 * key once and clears a bit in an int mask for every defaultable field it sees. It then builds the
 * object with the plain constructor when all such fields were present. Otherwise it uses a
 * reflectively found defaults constructor and passes it the mask. toJson writes all seven keys in
 * a fixed order.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class FeedbackReplyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackReplyResponse>() {
    /**
     * Key order here fixes the indexes that selectName returns, so the when branches in fromJson
     * must follow the same order; adding or moving a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sender_id",
            "text_review", "created_at", "extra", "is_seller", "complaint_allowed")

    /**
     * The third argument is the property name, which Moshi uses in its error if no adapter is
     * found; this adapter serves only id, while nullableStringAdapter serves both sender_id and
     * text_review.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "senderId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableFeedbackExtraResponseAdapter: JsonAdapter<FeedbackExtraResponse?> =
            moshi.adapter(FeedbackExtraResponse::class.java, emptySet(), "extra")

    /**
     * One Boolean adapter serves both is_seller and complaint_allowed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSeller")

    /**
     * Cached defaults constructor, looked up on the first read that lacks a defaultable key;
     * Volatile so a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackReplyResponse>? = null

    override fun fromJson(reader: JsonReader): FeedbackReplyResponse {
        // These start as false only so the later !! holds; when a key is absent its mask bit stays
        // set, and the constructor's own default is used instead of this false.
        var isSeller: Boolean? = false
        var isComplaintAllowed: Boolean? = false

        reader.beginObject()
        // Bits 1 to 6 stand for sender_id through complaint_allowed and are cleared as each key is
        // read; id has no bit because it has no default.
        var mask = -1
        var id: String? = null
        var senderId: String? = null
        var text: String? = null
        var createdAt: ZonedDateTime? = null
        var extra: FeedbackExtraResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values, nested objects included, are skipped so
                    // they do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails here, and an absent id fails after the
                    // loop with missingProperty; a repeated key simply overwrites the earlier
                    // value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    senderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    extra = nullableFeedbackExtraResponseAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // JSON null is rejected here rather than falling back to the default, because
                    // the property is a non-null Boolean.
                    isSeller = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSeller", "is_seller", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    isComplaintAllowed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isComplaintAllowed", "complaint_allowed",
                                    reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 to 6 (sum 126) cleared equals -127, so this branch runs only when all six
        // defaultable keys were seen; a body with only id and is_seller leaves the mask at -33 and
        // goes to the reflective path.
        if (mask == -127) {
            return FeedbackReplyResponse(id ?: throw Util.missingProperty("id", "id", reader),
                    senderId, text, createdAt, extra, isSeller!!, isComplaintAllowed!!)
        }

        var constructorRef = constructorRef
        if (constructorRef == null) {
            // The parameter list is the seven property types followed by an int mask and the
            // marker type; getDeclaredConstructor throws if FeedbackReplyResponse has no
            // constructor with that shape.
            constructorRef = FeedbackReplyResponse::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, String::class
                            .java, ZonedDateTime::class.java, FeedbackExtraResponse::class.java,
                            Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }

        // Nine slots: the seven properties, then the mask, whose set bits tell the constructor
        // which parameters to default, then null for the marker.
        val arguments = arrayOfNulls<Any>(9)
        arguments[0] = id ?: throw Util.missingProperty("id", "id", reader)
        arguments[1] = senderId
        arguments[2] = text
        arguments[3] = createdAt
        arguments[4] = extra
        arguments[5] = isSeller
        arguments[6] = isComplaintAllowed
        arguments[7] = mask
        arguments[8] = null
        return constructorRef.newInstance(*arguments)
    }

    override fun toJson(writer: JsonWriter, value: FeedbackReplyResponse?) {
        // A null root value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        // Each key is named on every call, in the same order as options, with null values handed
        // as they are to the nullable adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sender_id")
        nullableStringAdapter.toJson(writer, value.senderId)
        writer.name("text_review")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("created_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("extra")
        nullableFeedbackExtraResponseAdapter.toJson(writer, value.extra)
        writer.name("is_seller")
        booleanAdapter.toJson(writer, value.isSeller)
        writer.name("complaint_allowed")
        booleanAdapter.toJson(writer, value.isComplaintAllowed)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the result: a 21-character prefix, the 21-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("FeedbackReplyResponse")
            .append(')')
            .toString()
}
