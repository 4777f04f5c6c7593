/*
 * Converts AdInfo to and from JSON by hand, accepting keys in any order and recording in a bitmask
 * which defaulted fields appeared. If all three appeared it calls the ordinary constructor;
 * otherwise it looks up and caches the Kotlin default-argument constructor and passes the mask so
 * absent fields get their declared defaults. Writing always emits all three keys.
 */
package by.zalrezo.messaging.backend.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdInfo>() {
    /**
     * Indices here match the when branches in fromJson, so reordering these names means reordering
     * the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subject", "image_url", "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subject")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Holds the default-argument constructor after its first lookup; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<AdInfo>? = null

    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(").append("AdInfo").append(')') }

    override fun fromJson(reader: JsonReader): AdInfo {
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        var subject: String? = null
        var imageUrl: String? = null
        var id: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected instead of falling back to the default.
                    subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subject",
                        "subject",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "image_url",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys are consumed whole, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 of -1 gives -8, so this means every key was seen; a payload with
        // only subject leaves -2 and takes the else branch.
        return if (mask0 == -8) {
            AdInfo(
                subject = subject as String,
                imageUrl = imageUrl as String,
                id = id as Int
            )
        } else {
            // Parameter types are the three fields, the int mask, then the marker, matching the
            // synthetic constructor Kotlin generates for default arguments.
            val localConstructor: Constructor<AdInfo> = constructorRef ?: AdInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // For each set mask bit the constructor ignores the passed value and uses the default,
            // so the placeholder nulls and 0 never reach the object.
            localConstructor.newInstance(
                subject,
                imageUrl,
                id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
