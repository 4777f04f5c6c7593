/*
 * Converts FeedbackExtraResponse to and from JSON with three optional string keys, all read
 * through a single nullable String adapter. fromJson tracks the keys it sees in a bitmask. When
 * all three appear, it uses the primary constructor. Otherwise it uses the reflected defaults
 * constructor, cached in constructorRef, so absent fields take their null defaults. toJson writes
 * all three names in a fixed order.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_SINCE_KOTLIN", "DEPRECATION")
class FeedbackExtraResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackExtraResponse>() {
    /**
     * Indexes 0 to 2 map to name, image and adSubject in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sender_name", "sender_avatar_url", "ad_subject")
    /**
     * One adapter serves all three fields because each has the same nullable String type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "name")
    @Volatile
    private var constructorRef: Constructor<FeedbackExtraResponse>? = null

    override fun fromJson(reader: JsonReader): FeedbackExtraResponse {
        reader.beginObject()
        // Null here also stands in for a key that is missing; the mask tells the two cases apart.
        var name = null as String?
        var image = null as String?
        var adSubject = null as String?
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so it is passed
                    // through as given.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    adSubject = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, meaning every key appeared, even if some values
        // were null.
        if (mask == -8) {
            return FeedbackExtraResponse(name, image, adSubject)
        } else {
            // Example: if only "sender_name" appears, the mask is -2; its set bits 2 and 4 make
            // image and adSubject take their null defaults.
            val localConstructor = this.constructorRef ?:
            FeedbackExtraResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker slot of the defaults
            // constructor.
            return localConstructor.newInstance(name, image, adSubject, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackExtraResponse?) {
        if (value == null)
            // Null values are rejected here; wrap the adapter with nullSafe() to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        with (writer) {
            beginObject()
            name("sender_name")
            nullableStringAdapter.toJson(this, value.name)
            name("sender_avatar_url")
            nullableStringAdapter.toJson(this, value.image)
            name("ad_subject")
            nullableStringAdapter.toJson(this, value.adSubject)
            endObject()
        }
    }

    override fun toString(): String {
        // 43 is the exact length of the resulting string.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("FeedbackExtraResponse").append(')')
        return sb.toString()
    }
}
