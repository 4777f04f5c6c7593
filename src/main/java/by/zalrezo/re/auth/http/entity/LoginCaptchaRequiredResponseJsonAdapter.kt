/*
 * Converts LoginCaptchaRequiredResponse to and from JSON with Moshi, reading only "is_required"
 * and skipping every other key. The one field has no default, so the object is built directly,
 * without a mask or reflection.
 */
package by.zalrezo.re.auth.http.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LoginCaptchaRequiredResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginCaptchaRequiredResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_required")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRequired")

  override fun fromJson(reader: JsonReader): LoginCaptchaRequiredResponse {
    // Stays null only if the key never appears, because an explicit JSON null already throws in
    // the branch below.
    var isRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isRequired", "is_required", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without "is_required", such as {}, ends here with missingProperty instead of a
    // default.
    return LoginCaptchaRequiredResponse(
        isRequired = isRequired ?: throw Util.missingProperty("isRequired", "is_required", reader)
    )
  }

  /**
   * Writes exactly one key; a null value must go through nullSafe() instead.
   */
  override fun toJson(writer: JsonWriter, value_: LoginCaptchaRequiredResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_required")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LoginCaptchaRequiredResponse").append(')')
  }
}
