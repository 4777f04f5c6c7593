/*
 * Converts ButtonRemoteConfigResponse to and from a JSON object through Moshi, handing each
 * property to a sub-adapter obtained once from the supplied Moshi. fromJson accepts keys in any
 * order, skips unknown ones and records in a bitmask which known keys appeared. It then builds the
 * object through Kotlin's default-argument constructor, so absent keys fall back to the class's
 * declared defaults. toJson writes all five keys in one fixed order.
 */
package by.zalrezo.remoteconfig

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ButtonRemoteConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonRemoteConfigResponse>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "textColor", "label", "isShown",
            "info")

    /**
     * Shared by id and textColor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isShown")

    private val nullableInfoRemoteConfigResponseAdapter:
            JsonAdapter<InfoRemoteConfigResponse?> =
            moshi.adapter(InfoRemoteConfigResponse::class.java, emptySet(), "info")

    @Volatile
    private var constructorRef: Constructor<ButtonRemoteConfigResponse>? = null

    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("ButtonRemoteConfigResponse")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ButtonRemoteConfigResponse {
        var id: String? = null
        var textColor: String? = null
        var label: LocalizedValue? = null
        // false is only a placeholder while bit 3 of the mask stays set; the constructor then uses
        // any declared default instead.
        var isShown: Boolean? = false
        var info: InfoRemoteConfigResponse? = null
        // All bits set means every property counts as missing; each key read clears its bit: id
        // bit 0, textColor 1, label 2, isShown 3, info 4. JSON with only id and isShown ends at -1
        // and ~1 and ~8 = 0xFFFFFFF6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id or textColor throws instead of being stored.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                            "textColor", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null is accepted for label and info and still clears the bit, so
                    // null replaces any default.
                    label = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShown",
                            "isShown", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    info = nullableInfoRemoteConfigResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the five property types, then the int mask and Kotlin's
        // DefaultConstructorMarker.
        val localConstructor: Constructor<ButtonRemoteConfigResponse> = constructorRef ?:
                ButtonRemoteConfigResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, LocalizedValue::class.java, Boolean::class.javaPrimitiveType,
                        InfoRemoteConfigResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The final null fills the marker slot.
        return localConstructor.newInstance(id, textColor, label, isShown, info, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ButtonRemoteConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("label")
        nullableLocalizedValueAdapter.toJson(writer, value.label)
        writer.name("isShown")
        booleanAdapter.toJson(writer, value.isShown)
        writer.name("info")
        nullableInfoRemoteConfigResponseAdapter.toJson(writer, value.info)
        writer.endObject()
    }
}
