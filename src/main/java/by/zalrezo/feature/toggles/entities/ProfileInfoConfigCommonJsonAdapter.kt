/*
 * Converts ProfileInfoConfigCommon to and from JSON using Moshi adapters for LocalizedValue,
 * Boolean and String. fromJson walks the object once, rejects an explicit null for any known key,
 * skips unknown keys, and records each key seen by clearing a bit in a mask. If all five keys
 * appeared it calls the primary constructor; otherwise it calls the Kotlin synthetic default
 * constructor, looked up by reflection and cached, so absent fields take their declared defaults.
 * toJson writes all five keys in a fixed order.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileInfoConfigCommonJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileInfoConfigCommon>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "enabled", "link", "link_text")
    /**
     * One adapter instance decodes and encodes title, description and link_text alike.
     */
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProfileInfoConfigCommon")
            .append(')')
    }

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<ProfileInfoConfigCommon>? = null

    override fun fromJson(reader: JsonReader): ProfileInfoConfigCommon {
        var titleValue: LocalizedValue? = null
        var descriptionValue: LocalizedValue? = null
        // Starts as false, not null: newInstance cannot unbox null into the primitive boolean
        // parameter, and when the key is absent the mask makes the constructor ignore this value
        // anyway.
        var enabledValue: Boolean? = false
        var linkValue: String? = null
        var linkTextValue: LocalizedValue? = null
        // All 32 bits start set; bits 0 to 4 map to title, description, enabled, link and
        // link_text, and a bit still set at the end selects that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> {
                    titleValue = localizedValueAdapter.fromJson(reader)
                    if (titleValue == null) {
                        // An explicit JSON null is an error rather than a fallback to the default;
                        // only a missing key yields the default.
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    descriptionValue = localizedValueAdapter.fromJson(reader)
                    if (descriptionValue == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    enabledValue = booleanAdapter.fromJson(reader)
                    if (enabledValue == null) {
                        throw Util.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    linkValue = stringAdapter.fromJson(reader)
                    if (linkValue == null) {
                        throw Util.unexpectedNull(
                            "link",
                            "link",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    linkTextValue = localizedValueAdapter.fromJson(reader)
                    if (linkTextValue == null) {
                        throw Util.unexpectedNull(
                            "linkText",
                            "link_text",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the low five bits cleared is -32, meaning every key was read.
        return if (mask0 == -32) {
            ProfileInfoConfigCommon(
                titleValue!!,
                descriptionValue!!,
                enabledValue!!,
                linkValue!!,
                linkTextValue!!
            )
        } else {
            @Suppress("UNREACHABLE_CODE")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This is the signature of the synthetic default constructor: the five fields, the
                // int mask and the marker type; it is resolved once and then reused through the
                // volatile field.
                localConstructor = ProfileInfoConfigCommon::class.java.getDeclaredConstructor(
                    LocalizedValue::class.java, LocalizedValue::class.java,
                    Boolean::class.javaPrimitiveType, kotlin.String::class.java, LocalizedValue::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Example: input {"enabled": true} gives mask0 = -1 and not 0x4 = -5, so title,
            // description, link and link_text take their defaults and the nulls passed for them
            // are not used; the trailing null fills the marker slot.
            localConstructor!!.newInstance(
                titleValue,
                descriptionValue,
                enabledValue,
                linkValue,
                linkTextValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileInfoConfigCommon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, defaults included, so the output always has all five keys in
        // this order.
        writer.name("title")
        localizedValueAdapter.toJson(writer, value_.title)
        writer.name("description")
        localizedValueAdapter.toJson(writer, value_.description)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("link_text")
        localizedValueAdapter.toJson(writer, value_.linkText)
        writer.endObject()
    }
}
