/*
 * Converts ComplainReasonResponse to and from a JSON object with the keys id, title and
 * text_review. fromJson reads the keys in any order into local variables and skips unknown ones.
 * It then builds the object, using a bit mask so that the constructor default applies only when
 * text_review was absent. A missing or null id or title raises an error naming both the property
 * and the JSON key.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class ComplainReasonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComplainReasonResponse>() {
    /**
     * The position of each name in this list gives the index 0, 1 or 2 that selectName returns and
     * that the when in fromJson matches on; any other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "text_review")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf<Annotation>(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "title")

    private val nullableComplainReasonTextReviewResponseAdapter:
            JsonAdapter<ComplainReasonTextReviewResponse?> =
        moshi.adapter(ComplainReasonTextReviewResponse::class.java, setOf<Annotation>(), "textReview")

    @Volatile
    private var constructorRef: Constructor<ComplainReasonResponse>? = null

    override fun fromJson(reader: JsonReader): ComplainReasonResponse {
        var id: Int? = null
        var title: String? = null
        var textReview: ComplainReasonTextReviewResponse? = null
        // Starts with every bit set. A set bit tells the default-argument constructor to use that
        // parameter's default, so bit 2 still being set means text_review never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    textReview = nullableComplainReasonTextReviewResponseAdapter.fromJson(reader)
                    // Clearing bit 2 marks textReview as present.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffb only when text_review was present, even as JSON null. Every value is
        // then known, so the primary constructor is called directly.
        if (mask0 == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ComplainReasonResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                textReview = textReview
            )
        } else {
            // Reached when text_review is absent and mask0 is still -1. This constructor takes the
            // three values plus the mask and a marker, and because bit 2 is set it substitutes the
            // default null for textReview.
            val localConstructor = this.constructorRef
                ?: ComplainReasonResponse::class.java.getDeclaredConstructor(
                    kotlin.Int::class.javaPrimitiveType, String::class.java,
                    ComplainReasonTextReviewResponse::class.java, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // id and title are still checked on this path, so a body missing title throws
            // missingProperty before any instance is built.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                textReview,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplainReasonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text_review")
        // The text_review key is written even when textReview is null, and the nullable adapter
        // handles the null value.
        nullableComplainReasonTextReviewResponseAdapter.toJson(writer, value_.textReview)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplainReasonResponse)"
}
