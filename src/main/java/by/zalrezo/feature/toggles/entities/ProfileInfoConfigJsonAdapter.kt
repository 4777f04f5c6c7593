/*
 * Reads and writes ProfileInfoConfig as a JSON object with the keys common and version_app,
 * tracking in a bit mask which of the two were present. When both were read, fromJson calls the
 * regular constructor. Otherwise it looks up Kotlin's synthetic defaults constructor once, caches
 * it in constructorRef and passes the mask, so absent parameters take their declared defaults.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileInfoConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileInfoConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("common", "version_app")

  private val profileInfoConfigCommonAdapter: JsonAdapter<ProfileInfoConfigCommon> =
      moshi.adapter(ProfileInfoConfigCommon::class.java, emptySet(), "profileInfoConfigCommon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionApp")

  override fun fromJson(reader: JsonReader): ProfileInfoConfig? {
    var profileInfoConfigCommon: ProfileInfoConfigCommon? = null
    // Starts as -1, with all bits set. Bit 0 stands for common and bit 1 for version_app, and a
    // set bit means that parameter was not read.
    var _mask0 = -1
    var versionApp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profileInfoConfigCommon = (profileInfoConfigCommonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileInfoConfigCommon", "common", reader))
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          versionApp = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionApp", "version_app", reader))
          _mask0 = (_mask0 and 0xfffffffd.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result:ProfileInfoConfig? = null
    @Suppress("UNCHECKED_CAST")
    if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = ProfileInfoConfig(
          profileInfoConfigCommon as ProfileInfoConfigCommon,
          versionApp as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          ProfileInfoConfig::class.java.getDeclaredConstructor(ProfileInfoConfigCommon::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      result = localConstructor.newInstance(
          profileInfoConfigCommon,
          versionApp,
          _mask0,
          null
      )
    }
    return result
  }

  /**
   * Volatile so that a constructor found by one thread is visible to others. Two threads may both
   * look it up on first use, and each stores an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileInfoConfig>? = null

  override fun toJson(writer: JsonWriter, value: ProfileInfoConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("common")
    profileInfoConfigCommonAdapter.toJson(writer, value.profileInfoConfigCommon)
    writer.name("version_app")
    stringAdapter.toJson(writer, value.versionApp)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
    append("ProfileInfoConfig")
    append(')')
  }
}
