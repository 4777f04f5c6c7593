/*
 * Converts a JSON object with recipient_name, recipient_profile_image and ad_subject keys to and
 * from FeedbackInputExtraResponse, using Moshi's streaming reader and writer. fromJson reads each
 * known key into a local and keeps a bitmask that records whether the image key appeared. It then
 * calls either the plain constructor or Kotlin's defaults constructor, which it finds by
 * reflection. That constructor is looked up once and cached in constructorRef, which every later
 * call on this adapter shares. toJson writes the three keys in a fixed order.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInputExtraResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackInputExtraResponse>() {

    /**
     * The order of these keys sets the indexes selectName returns: 0 for recipient_name, 1 for the
     * image and 2 for ad_subject, and the when branches below rely on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipient_name",
        "recipient_profile_image",
        "ad_subject")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * A separate nullable adapter, so a JSON null for the image is accepted where the other two
     * keys reject it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "image")

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads that race here may
     * each look it up, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackInputExtraResponse>? = null

    override fun fromJson(reader: JsonReader): FeedbackInputExtraResponse {
        var name: String? = null
        var image: String? = null
        var adSubject: String? = null
        // Starts with all bits set, and a set bit tells the defaults constructor to use that
        // parameter's default; only bit 1, the image, is ever cleared.
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "recipient_name",
                        reader)
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()  // Clears the default-value bit for image.
                }
                2 -> {
                    adSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSubject",
                        "ad_subject",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (i == -3) {  // Every parameter with a default value was present.
            return FeedbackInputExtraResponse(
                name = name ?: throw Util.missingProperty("name", "recipient_name", reader),
                image = image,
                adSubject = adSubject ?: throw Util.missingProperty("adSubject", "ad_subject", reader))
        } else {
            // Example: with no recipient_profile_image key, i stays -1, so this branch runs and
            // the image takes the class default. With the key present, even as null, i becomes -1
            // and not 2 = -3, and the plain constructor runs.
            val localConstructorRef = this.constructorRef
            // Kotlin's defaults constructor takes the three values, then the int mask, then a
            // marker argument that is passed as null.
            val constructor = localConstructorRef ?: FeedbackInputExtraResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return constructor.newInstance(name ?: throw Util.missingProperty("name", "recipient_name", reader),
                image,
                adSubject ?: throw Util.missingProperty("adSubject", "ad_subject", reader),
                i,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackInputExtraResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recipient_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("recipient_profile_image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("ad_subject")
        stringAdapter.toJson(writer, value_.adSubject)
        writer.endObject()
    }

    /**
     * A capacity of 48 equals the length of the text built here.
     */
    override fun toString(): String = StringBuilder(48)
        .append("GeneratedJsonAdapter(").append("FeedbackInputExtraResponse").append(')')
        .toString()
}
