/*
 * Converts MenuProfileSupportedVersionConfig to and from JSON, handing the "common" object to the
 * Moshi adapter for ProfileInfoConfigCommon and the version to the String adapter. fromJson reads
 * keys in any order and records in a bitmask which ones appeared. When both appeared it uses the
 * primary constructor; otherwise it uses the Kotlin synthetic default constructor, found by
 * reflection and cached. toJson writes both keys unconditionally.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuProfileSupportedVersionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MenuProfileSupportedVersionConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("common", "version_android")
    private val profileInfoConfigCommonAdapter: JsonAdapter<ProfileInfoConfigCommon> =
        moshi.adapter(ProfileInfoConfigCommon::class.java, emptySet(), "profileInfoConfigCommon")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("MenuProfileSupportedVersionConfig")
            .append(')')
    }

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "versionAndroid")

    @Volatile
    private var constructorRef: Constructor<MenuProfileSupportedVersionConfig>? = null

    override fun fromJson(reader: JsonReader): MenuProfileSupportedVersionConfig {
        var profileInfoConfigCommonValue: ProfileInfoConfigCommon? = null

        var versionAndroid: String? = null
        // Every bit starts set; each key read clears its bit, so a bit still set later means "use
        // the default" for that constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options; -1 is an unknown key, which is skipped along
            // with its value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> {
                    profileInfoConfigCommonValue = profileInfoConfigCommonAdapter.fromJson(reader)
                    if (profileInfoConfigCommonValue == null) {
                        throw Util.unexpectedNull(
                            "profileInfoConfigCommon",
                            "common",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    versionAndroid = stringAdapter.fromJson(reader)
                    if (versionAndroid == null) {
                        throw Util.unexpectedNull(
                            "versionAndroid",
                            "version_android",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so both keys were present and no default is needed.
        return if (mask0 == -4) {
            MenuProfileSupportedVersionConfig(profileInfoConfigCommonValue!!, versionAndroid!!)
        } else {
            @Suppress("UNREACHABLE_CODE")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameters match the synthetic default constructor: both fields, the int mask
                // and the marker; the lookup runs once and is then kept in the volatile field.
                localConstructor = MenuProfileSupportedVersionConfig::class.java.getDeclaredConstructor(
                    ProfileInfoConfigCommon::class.java, kotlin.String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // For {"common": {...}} alone, mask0 is -2 and bit 1 stays set, so versionAndroid gets
            // its "" default and the null passed for it is ignored.
            localConstructor!!.newInstance(profileInfoConfigCommonValue, versionAndroid, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuProfileSupportedVersionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("common")
        profileInfoConfigCommonAdapter.toJson(writer, value_.profileInfoConfigCommon)
        writer.name("version_android")
        stringAdapter.toJson(writer, value_.versionAndroid)
        writer.endObject()
    }
}
