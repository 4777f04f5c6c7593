/*
 * Reads and writes FeedbackInputExtraResponse with Moshi. Only recipient_avatar_url has a default,
 * so fromJson tracks just that key in a bit mask. If the key appeared, the constructor is called
 * directly. Otherwise the defaults constructor is looked up once by reflection and cached.
 * recipient_name and ad_subject are required on both paths, and toJson writes all three keys.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FeedbackInputExtraResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputExtraResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipient_name",
      "recipient_avatar_url", "ad_subject")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This separate nullable adapter lets an explicit null avatar URL through, while the callers of
   * stringAdapter reject null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<FeedbackInputExtraResponse>? = null

  override fun fromJson(reader: JsonReader): FeedbackInputExtraResponse {
    var name: String? = null
    var image: String? = null
    var adSubject: String? = null
    // Bit 0x2 stands for the second constructor parameter, image; no other bit is cleared, since
    // name and adSubject have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // This field is required: a JSON null here throws unexpectedNull, naming both the
          // property and its JSON key.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "recipient_name", reader)
        }
        1 -> {
          // A JSON null is accepted and counts as present, so image stays null without the default
          // being needed.
          image = nullableStringAdapter.fromJson(reader)
          // This option has a default, so clear its bit on the first parameter's mask
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          adSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSubject",
              "ad_subject", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 0x2 cleared, which is reached only when recipient_avatar_url
    // was read; without that key, mask0 stays -1 and the reflective path runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FeedbackInputExtraResponse(
          name = name ?: throw Util.missingProperty("name", "recipient_name", reader),
          image = image,
          adSubject = adSubject ?: throw Util.missingProperty("adSubject", "ad_subject", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor = this.constructorRef ?:
          FeedbackInputExtraResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required fields are checked while the arguments are built, so a missing name or
      // ad_subject throws before the constructor runs; a mask0 of -1 tells the constructor to use
      // the default for image.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "recipient_name", reader),
          image,
          adSubject ?: throw Util.missingProperty("adSubject", "ad_subject", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInputExtraResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipient_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("recipient_avatar_url")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("ad_subject")
    stringAdapter.toJson(writer, value_.adSubject)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FeedbackInputExtraResponse").append(')') }
}
