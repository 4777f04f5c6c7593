/*
 * Converts CodeTokenResponse to and from a JSON object with one code_token field, passing the
 * value itself through Moshi's String adapter. When reading, fromJson records in a bit mask
 * whether code_token appeared. It then builds the object either with the plain constructor or with
 * a cached constructor that applies the Kotlin default.
 */
package by.zalrezo.code.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CodeTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CodeTokenResponse>() {
  /**
   * selectName returns 0 for code_token and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "codeToken")

  @Volatile
  private var constructorRef: Constructor<CodeTokenResponse>? = null

  public override fun fromJson(reader: JsonReader): CodeTokenResponse {
    var codeToken: String? = null
    // bit set = constructor default is used for that parameter
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          codeToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeToken",
              "code_token", reader)
          // Clears bit 0, so the default for codeToken is not applied.
          mask0 = -2
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the only parameter was read, so the plain constructor is enough; an empty object {}
    // leaves the mask at -1 and takes the path below.
    if (mask0 == -2) {
      return CodeTokenResponse(
          codeToken = codeToken as String,
      )
    }
    val localConstructor: Constructor<CodeTokenResponse> = this.constructorRef
        ?: CodeTokenResponse::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
    // Mask -1 with a null value makes the constructor substitute the default codeToken.
    return localConstructor.newInstance(codeToken, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: CodeTokenResponse?) {
    // Null values are rejected here; writing them needs nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code_token")
    stringAdapter.toJson(writer, value_.codeToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CodeTokenResponse").append(')') }
}
