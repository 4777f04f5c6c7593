/*
 * Reads and writes PromoParams JSON with Moshi. fromJson records in an int bitmask whether
 * "image_url" was seen. If it was, fromJson calls the normal constructor. If not, it calls the
 * synthetic defaults constructor, which takes the field, the mask and a marker, so the Kotlin
 * default applies. That constructor is found by reflection once and cached in a volatile field. A
 * JSON null for image_url is accepted and counts as seen.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<PromoParams>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PromoParams").append(')')
    }

    override fun fromJson(reader: JsonReader): PromoParams {
        var imageUrl: String? = null
        // A set bit means "use the default". Starting at -1 (all bits set) treats every property
        // as missing until it is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks imageUrl as supplied by the JSON, even when the value
                    // read was null.
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask == 0x1.inv()) {
            return PromoParams(imageUrl = imageUrl)
        }
        // Volatile makes a constructor cached by one thread visible to others, and later calls
        // skip the reflective lookup.
        val localConstructorRef: Constructor<PromoParams> = constructorRef
            ?: PromoParams::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask, still -1 here, tells the synthetic constructor to replace imageUrl with its
        // default. The trailing null fills the marker parameter.
        return localConstructorRef.newInstance(imageUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PromoParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
